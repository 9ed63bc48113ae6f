package app.wallpaper.ui.util;

import java.io.File;

public final class IoUtils {

    // The file's EXIF rotation in degrees.
    public static int getRotation(File file) {
        return app.wallpaper.crop.util.IoUtils.readRotation(file.getAbsolutePath());
    }
}
