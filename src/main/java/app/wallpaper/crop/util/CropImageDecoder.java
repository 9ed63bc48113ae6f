package app.wallpaper.crop.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.InputStream;
import java.util.Locale;

import common.base.context.AppContextHolder;
import common.util.io.stream.StreamUtils;

public final class CropImageDecoder {
    public static final CropImageDecoder INSTANCE = new CropImageDecoder();

    // Decodes the crop region of the image (all of it when there is none), by the given sample size, or with sample
    // size 0 halved as long as it stays at least as tall as the screen. The rotation is left to the caller; it only
    // tells which side becomes the height. Null when the image can't be read.
    public final Bitmap getRegionBitmap(Uri uri, Rect cropRect, int rotation, int sampleSize, Point screenSize) {
        InputStream input = null;
        try {
            input = AppContextHolder.getContext().getContentResolver().openInputStream(uri);
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(input, false);
            Rect region = cropRect != null ? cropRect : new Rect(0, 0, decoder.getWidth(), decoder.getHeight());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = Math.max(sampleSize, 1);
            int height = rotation % 180 == 0 ? region.height() : region.width();
            while (sampleSize <= 0 && height / (options.inSampleSize * 2) >= screenSize.y) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decoder.decodeRegion(region, options);
            decoder.recycle();
            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            StreamUtils.closeInput(input);
        }
    }

    // PNG and WEBP sources stay so; anything else becomes a JPEG.
    public final Bitmap.CompressFormat getCompressFormat(Uri uri) {
        String path = String.valueOf(uri.getPath()).toLowerCase(Locale.ROOT);
        if (path.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        }
        return path.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
    }
}
