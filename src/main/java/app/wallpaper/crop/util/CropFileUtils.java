package app.wallpaper.crop.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class CropFileUtils {
    public static final CropFileUtils INSTANCE = new CropFileUtils();

    // The app's one crop result; each crop overwrites it.
    public final File getCropFile(Context context) {
        return new File(context.getFilesDir(), "wallpaper_crop");
    }

    public final void saveCropFile(Context context, InputStream input) {
        copyToPath(context, null, input, getCropFile(context).getAbsolutePath());
    }

    // Copies the stream to the file at outputPath, or to the file of that name in the folder outputPath when a name
    // is given; missing folders are made.
    public final void copyToPath(Context context, String name, InputStream input, String outputPath) {
        File file = name == null ? new File(outputPath) : new File(outputPath, name);
        file.getParentFile().mkdirs();
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
