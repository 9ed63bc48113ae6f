package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

// Stand-in for the app's backend, which can't be had: serves the list of a data file at /list and its
// pages at /pages?page=&size= on this machine's loopback. The data file is read on each request; when it
// can't be read, or a page is asked for wrongly, the answer is an HTTP error.
public final class StubServer {
    public static final String DATA = "stubs/backend/items.json";

    public static HttpServer start(String baseUrl, String dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        server.createContext("/list", exchange -> answer(exchange, dataFile, false));
        server.createContext("/pages", exchange -> answer(exchange, dataFile, true));
        // The wallpaper images: /wallpapers/<name> is the file of that name beside the data file.
        server.createContext("/wallpapers/", exchange -> {
            java.nio.file.Path file = Paths.get(dataFile).resolveSibling(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            byte[] body = Files.exists(file) ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, String dataFile, boolean paged) throws IOException {
        int code = 200;
        String text;
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
            text = paged ? page(data, exchange.getRequestURI().getQuery()) : data.toString();
        } catch (Exception e) {
            code = e instanceof IllegalArgumentException ? 400 : 500;
            text = String.valueOf(e.getMessage());
        }
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The data file holds one object whose one object holds the array; a page keeps that shape.
    private static String page(JSONObject data, String query) throws Exception {
        int page = 0;
        int size = 0;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals("page")) page = Integer.parseInt(kv[1]);
            if (kv[0].equals("size")) size = Integer.parseInt(kv[1]);
        }
        if (page < 1 || size < 1) {
            throw new IllegalArgumentException("page and size must be 1 or more");
        }
        String outer = data.keys().next();
        String inner = data.getJSONObject(outer).keys().next();
        JSONArray all = data.getJSONObject(outer).getJSONArray(inner);
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
            slice.put(all.get(i));
        }
        return new JSONObject().put(outer, new JSONObject().put(inner, slice)).toString();
    }
}
