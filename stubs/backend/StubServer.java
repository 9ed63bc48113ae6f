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
// pages at /pages?page=&size= on the host and port of its base url (api_base_url: this machine's loopback), and the small HTML pages of the web screens
// (stubs/backend/web, one file a path; "/" gives index.html). The data file is read on each request; when it
// can't be read, or a page is asked for wrongly, the answer is an HTTP error.
public final class StubServer {
    public static final String DATA = "stubs/backend/items.json";
    public static final String WEB = "stubs/backend/web/";

    public static HttpServer start(String baseUrl, String dataFile) throws IOException {
        URI uri = URI.create(baseUrl);
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/list", exchange -> answer(exchange, dataFile, false));
        server.createContext("/pages", exchange -> answer(exchange, dataFile, true));
        server.createContext("/files/", exchange -> file(exchange, dataFile));
        server.createContext("/", StubServer::templates);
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

    // Downloads: /files/<name> sends the file of that name from the folder files/ beside the data file, with its
    // length; a file that isn't there is a 404.
    private static void file(HttpExchange exchange, String dataFile) throws IOException {
        java.nio.file.Path path = Paths.get(dataFile).resolveSibling("files").resolve(exchange.getRequestURI().getPath().substring(7));
        if (!Files.isRegularFile(path)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, Files.size(path));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(path, out);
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

    private static void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int code = 200;
        byte[] body;
        try {
            body = Files.readAllBytes(Paths.get(WEB + (path.isEmpty() ? "index.html" : path)));
        } catch (IOException e) {
            code = 404;
            body = ("no page " + path).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- The template API of app.data.json.util.task.FilterRepository, from the data file TEMPLATES. ----
    // Its paths and parameter names are hidden strings, empty in this build, so each of its calls comes to "/"
    // and they tell apart by method and parameters. A POST submits a task: its JSON body is kept under a new id
    // with status 0, and answered. A GET with a named parameter queries the submitted task whose id is the
    // value. A GET whose parameter has no name (the group request's) answers the entry "groups"; a bare GET
    // answers "catalogue", which holds the categories and the quota, as the two requests are the same. An entry
    // that is a number is answered as that HTTP error; an unknown task is 404.
    public static final String TEMPLATES = "stubs/backend/templates.json";
    private static final java.util.Map<String, JSONObject> TASKS = new java.util.concurrent.ConcurrentHashMap<>();

    private static void templates(HttpExchange exchange) throws IOException {
        String accept = exchange.getRequestHeaders().getFirst("Accept");
        if (!exchange.getRequestURI().getPath().equals("/") || (accept != null && accept.contains("text/html"))) {
            page(exchange); // "/" is the web pages' too: another path, or a call for HTML, goes there
            return;
        }
        Object answer;
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(TEMPLATES)), StandardCharsets.UTF_8));
            java.util.Map<String, String> params = new java.util.HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(java.net.URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            if (exchange.getRequestMethod().equals("POST")) {
                JSONObject task = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                task.put("id", String.valueOf(TASKS.size() + 1)).put("status", task.optInt("status"));
                TASKS.put(task.getString("id"), task);
                answer = task;
            } else if (params.isEmpty()) {
                answer = data.get("catalogue");
            } else if (params.containsKey("")) {
                answer = data.get("groups");
            } else {
                answer = TASKS.get(params.values().iterator().next());
                answer = answer == null ? 404 : answer;
            }
        } catch (Exception e) {
            answer = 500;
        }
        byte[] body = (answer instanceof Number ? "error " + answer : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer instanceof Number ? ((Number) answer).intValue() : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
