package app.wallpaper.video.engine.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.File;

import app.wallpaper.video.core.surface.StickerItem;
import app.wallpaper.video.engine.surface.Adapter;
import app.wallpaper.video.util.BitmapMapping;
import app.wallpaper.video.util.DisplayConfig;

/**
 * desc   : 渲染图片链接为动态壁纸帧内容
 */
public final class BitmapEngine extends Adapter {

    /**
     * While this is false, none of the Log calls in this class run, so draw failures are not
     * logged.
     */
    public static final boolean debugEnabled = false;

    public final Context context;
    public final Paint paint = new Paint();
    public final Matrix matrix = new Matrix();
    /**
     * Read once when the engine is built; later surface size changes do not update it.
     */
    public final int targetHeight;

    public SurfaceHolder surfaceHolder;

    public BitmapEngine(Context context) {
        super();
        this.context = context;
        targetHeight = DisplayConfig.INSTANCE.getSize().y;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        drawLinkedFile(false);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.surfaceHolder = holder;
        drawLinkedFile(false);
    }

    /**
     * changeResult decides whether a result broadcast is sent; the surface callbacks pass false,
     * so redrawing on surface events sends no broadcast.
     */
    public void drawLinkedFile(boolean changeResult) {
        final File linkedFile = BitmapMapping.INSTANCE.getLinkedFile(context);
        final String  imagePath = linkedFile.getAbsolutePath();
        if (debugEnabled) {
            Log.e("PictureEngineImpl", ("Linked file path is :").concat(imagePath));
        }
        if (TextUtils.isEmpty(imagePath)) {
            broadcastFailure(changeResult,"update config failed,picture path is empty",imagePath);
            return;
        }
        if (drawBitmap(surfaceHolder, imagePath)) {
            broadcastSuccess(changeResult, imagePath);
        } else {
            broadcastFailure(changeResult, "onDraw failed", imagePath);
        }
    }

    @Override
    public void setVideoFromIntent(Intent data, boolean changeResult) {
        // A null intent is treated the same as a missing path.
        final String imagePath = (data == null ? null : data.getStringExtra("service_wallpaper_path"));
        if (debugEnabled) {
            Log.e("PictureEngineImpl", ("updateConfigByIntent(); img path is :").concat(String.valueOf(imagePath)));
        }
        if (TextUtils.isEmpty(imagePath)) {
            // An empty string is passed instead of null as the path for the failure report.
            broadcastFailure(changeResult,"update config failed,picture path is empty",imagePath==null?"":imagePath);
            return;
        }
        // This is null until onSurfaceCreated has run, and drawBitmap then returns false.
        final SurfaceHolder holder = this.surfaceHolder;
        if (drawBitmap(holder, imagePath)) {
            broadcastSuccess(changeResult,imagePath);
        } else {
            broadcastFailure(changeResult,"onDraw failed",imagePath);
        }
    }

    public final void broadcastSuccess(boolean changeResult, String imagePath) {
        if (changeResult) {
            Intent result = new Intent("com.apicture.llmmqbz.action.SERVICE_CHANGE_RESULT");
            result.putExtra("wallpaper_token",StickerItem.INSTANCE.getConfig().getToken());
            // 32 reports success and 0 reports failure; the token lets the receiver match the
            // result to the current config.
            result.putExtra("service_result", 32);
            context.sendBroadcast(result);
        }
    }

    public final void broadcastFailure(boolean changeResult, String tag, String imagePath) {
        if (debugEnabled) {
            Log.e("PictureEngineImpl", tag);
        }
        if (changeResult) {
            Intent result = new Intent("com.apicture.llmmqbz.action.SERVICE_CHANGE_RESULT");
            result.putExtra("wallpaper_token",StickerItem.INSTANCE.getConfig().getToken());
            result.putExtra("service_result", 0);
            context.sendBroadcast(result);
        }
    }

    public final boolean drawBitmap(SurfaceHolder holder, String imagePath) {
        if (holder == null) {
            if (debugEnabled) Log.e("PictureEngineImpl", "can not draw. surface holder is empty");
            return false;
        }
        try {
            // decodeFile returns null for a missing or undecodable file, and the getHeight call
            // then throws into the catch below, which returns false.
            final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // Scale so that the bitmap height matches the target height
            float scale = (float) targetHeight / bitmap.getHeight();
            matrix.reset();
            matrix.postScale(scale, scale);
            final Canvas canvas = holder.lockCanvas();
            // Clearing first stops the previous frame showing wherever the new bitmap does not
            // cover.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(bitmap, matrix, paint);
            holder.unlockCanvasAndPost(canvas);
            return true;
        } catch (Exception e) {
            if (debugEnabled) Log.e("PictureEngineImpl", "render bitmap failed", e);
            return false;
        }
    }

}
