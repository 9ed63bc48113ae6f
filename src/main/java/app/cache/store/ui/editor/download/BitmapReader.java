package app.cache.store.ui.editor.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Reads bitmaps off the main thread and hands them back on it. */
public class BitmapReader {
    private static final ExecutorService READER = Executors.newSingleThreadExecutor();

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    /** Hands back the file's bitmap, or null when it can't be read. */
    public static void loadBitmap(Context context, String path, BitmapCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        READER.execute(() -> {
            Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
            main.post(() -> callback.onBitmap(bitmap));
        });
    }
}
