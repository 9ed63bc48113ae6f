package app.wallpaper.ui.util;

import android.net.Uri;

import java.io.File;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    // The local file of a url in a folder, named by the url's last path segment.
    public final String resolvePath(String url, String directory) {
        String name = Uri.parse(url).getLastPathSegment();
        return new File(directory, name == null ? String.valueOf(url.hashCode()) : name).getAbsolutePath();
    }
}
