package app.data.json.util.file;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Text files in the app's cache folder, one a name (kept as NAME.cache, so that no name is the folder itself).
public final class FileCacheUtils {
    public static void writeCache(Context context, String content, String fileName) {
        try {
            Files.write(file(context, fileName).toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // The text, or null when there is none or it is longer than maxBytes.
    public static String readCache(Context context, String fileName, long maxBytes) {
        File file = file(context, fileName);
        if (!file.isFile() || file.length() > maxBytes) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File file(Context context, String fileName) {
        return new File(context.getCacheDir(), fileName + ".cache");
    }
}
