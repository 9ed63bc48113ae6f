/*
 * Renders wallpaper content onto a SurfaceHolder in two ways. The outer engine decodes an image
 * file and draws it scaled to the display height. The nested DefaultEngine plays a video, muted
 * and looping, through a MediaPlayer. Both load content either from a stored path (drawLinkedFile,
 * run when a surface appears) or from an Intent extra (setVideoFromIntent). When the caller asks
 * for a result, each load attempt ends in a broadcast carrying a token and a code: 0 on failure,
 * 32 for an image success and 64 for a video success.
 */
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
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.File;

import app.wallpaper.video.core.surface.ConfigProvider;
import app.wallpaper.video.data.repository.WallpaperRepository;
import app.wallpaper.video.engine.surface.WallpaperEngine;
import kotlin.jvm.internal.Intrinsics;
import app.wallpaper.video.util.BitmapMapping;
import app.wallpaper.video.util.DisplayConfig;

/**
 * desc   : 渲染图片链接为动态壁纸帧内容
 */
public final class BitmapEngine extends WallpaperEngine.Adapter {

    public static final boolean debugEnabled = false;

    public final Context context;
    public final Paint paint = new Paint();
    public final Matrix matrix = new Matrix();
    /**
     * Display height, read once at construction; every drawn bitmap is scaled so that its height
     * equals this value.
     */
    public final int targetHeight;

    /**
     * Last holder passed to onSurfaceCreated or onSurfaceChanged; it stays null until one of them
     * runs, and drawBitmap returns false while it is null.
     */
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
        // A new or resized surface has no content of its own, so it is redrawn here and in
        // onSurfaceChanged; these redraws never send a result broadcast.
        drawLinkedFile(false);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.surfaceHolder = holder;
        drawLinkedFile(false);
    }

    public void drawLinkedFile(boolean changeResult) {
        // The image comes from the file that BitmapMapping links for this context, not from any
        // Intent.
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
        // A null Intent or a missing extra gives null, which TextUtils.isEmpty treats as empty, so
        // the failure broadcast gets an empty path instead.
        final String imagePath = (data == null ? null : data.getStringExtra("service_wallpaper_path"));
        if (debugEnabled) {
            Log.e("PictureEngineImpl", ("updateConfigByIntent(); img path is :").concat(String.valueOf(imagePath)));
        }
        if (TextUtils.isEmpty(imagePath)) {
            broadcastFailure(changeResult,"update config failed,picture path is empty",imagePath==null?"":imagePath);
            return;
        }
        final SurfaceHolder holder = this.surfaceHolder;
        // Draws on whatever holder the latest surface callback stored; before any surface exists
        // this yields a failure broadcast.
        if (drawBitmap(holder, imagePath)) {
            broadcastSuccess(changeResult,imagePath);
        } else {
            broadcastFailure(changeResult,"onDraw failed",imagePath);
        }
    }

    public final void broadcastSuccess(boolean changeResult, String imagePath) {
        if (changeResult) {
            // Success uses code 32 and the token from ConfigProvider, while DefaultEngine reports
            // 64 with the token from WallpaperRepository; failures from both use 0.
            Intent result = new Intent("com.apicture.llmmqbz.action.SERVICE_CHANGE_RESULT");
            result.putExtra("wallpaper_token",ConfigProvider.INSTANCE.getConfig().getToken());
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
            result.putExtra("wallpaper_token",ConfigProvider.INSTANCE.getConfig().getToken());
            result.putExtra("service_result", 0);
            context.sendBroadcast(result);
        }
    }

    /**
     * Returns true only when the bitmap was decoded, drawn and posted. Any exception is caught and
     * becomes false, including a null result from decodeFile reaching getHeight or a null canvas
     * from lockCanvas.
     */
    public final boolean drawBitmap(SurfaceHolder holder, String imagePath) {
        if (holder == null) {
            if (debugEnabled) Log.e("PictureEngineImpl", "can not draw. surface holder is empty");
            return false;
        }
        try {
            final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // Scale so that the bitmap height matches the target height
            float scale = (float) targetHeight / bitmap.getHeight();
            // The matrix field is reused by every draw, so it is reset to keep scales from
            // compounding. Example: targetHeight 1920 and a bitmap 960 high give a scale of 2.0,
            // so a 600-wide image is drawn 1200 wide. With no translation the image sits at the
            // top-left, and anything past the surface edges is cut off.
            matrix.reset();
            matrix.postScale(scale, scale);
            final Canvas canvas = holder.lockCanvas();
            // Clears old pixels first, so transparent parts of the bitmap and areas it does not
            // cover do not show an earlier frame.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(bitmap, matrix, paint);
            holder.unlockCanvasAndPost(canvas);
            return true;
        } catch (Exception e) {
            if (debugEnabled) Log.e("PictureEngineImpl", "render bitmap failed", e);
            return false;
        }
    }

/**
 * The video engine ("VideoEngineImpl"): plays the file looping and muted on the wallpaper surface.
 */
public static final class DefaultEngine extends WallpaperEngine.Adapter implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

 
    public static final boolean isDebugEnabled = false;

    /**
     * Null before onCreate and again after onSurfaceDestroyed; each use either checks for null or
     * runs inside a try.
     */
    public MediaPlayer player;
    /**
     * Playback offset in milliseconds, saved when the wallpaper is hidden and used to seek when it
     * is shown again.
     */
    public int position;
    /**
     * Set by onPrepared and cleared by prepareVideo; visibility changes drive the player only
     * while it is true, so seek and start never reach a player that is still preparing.
     */
    public  boolean prepared;
    /**
     * Path of the last load attempt, kept so that onError can report it.
     */
    public  String videoPath;

    public final Context context;


    public DefaultEngine(Context context) {
        super();
        this.context = context;
    }

    public static final boolean isDebugEnabled() {
        return isDebugEnabled;
    }

    public final Context getContext() {
        return this.context;
    }



    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        if (isDebugEnabled) {
            Log.d("VideoEngineImpl", "onCreate");
        }
        this.player = new MediaPlayer();
        MediaPlayer player = this.player;
        if (player != null) {
            player.setOnPreparedListener(this);
        }

        player = this.player;
        if (player != null) {
            player.setOnCompletionListener(this);
        }

        player = this.player;
        if (player != null) {
            player.setOnErrorListener(this);
        }

        player = this.player;
        if (player != null) {
            player.setVolume(0.0F, 0.0F);
        }

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (isDebugEnabled) {
            Log.d("VideoEngineImpl", Intrinsics.stringPlus("onVisibilityChanged ", Boolean.valueOf(visible)));
        }

        // Hiding saves the position and pauses; showing seeks back to it and starts. Example:
        // hidden at 12000 ms, then shown, gives seekTo(12000) followed by start. With no player,
        // hiding stores 0.
        if (this.prepared) {
            if (visible) {
                MediaPlayer player = this.player;
                if (player != null) {
                    player.seekTo(this.position);
                }

                player = this.player;
                if (player != null) {
                    player.start();
                }
            } else {
                MediaPlayer player = this.player;
                this.position = player == null ? 0 : player.getCurrentPosition();
                player = this.player;
                if (player != null) {
                    player.pause();
                }
            }
        }

    }

    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        if (isDebugEnabled) {
            Log.d("VideoEngineImpl", "onSurfaceCreated");
        }

        // onSurfaceDestroyed released the player of an earlier surface, so a new one is made.
        if (this.player == null) {
            this.onCreate(surfaceHolder);
        }
        MediaPlayer player = this.player;
        if (player != null) {
            // The surface is attached before loading so decoded frames go to this wallpaper
            // surface; drawLinkedFile then loads the stored path without broadcasting.
            player.setSurface(surfaceHolder.getSurface());
        }

        this.drawLinkedFile(false);
    }

   
    @Override
    public void onSurfaceDestroyed( SurfaceHolder surfaceHolder) {
        if (isDebugEnabled) {
            Log.d("VideoEngineImpl", "onSurfaceDestroyed");
        }

        MediaPlayer player = this.player;
        // isPlaying is queried only when a player exists, and stop runs only while it plays;
        // release follows whenever a player exists, so onSurfaceCreated must build a new one.
        Boolean playing = player == null ? null : Boolean.valueOf(player.isPlaying());
        if (Intrinsics.areEqual(playing, true)) {
            player = this.player;
            if (player != null) {
                player.stop();
            }
        }

        player = this.player;
        if (player != null) {
            player.release();
        }

        this.player = null;
    }

    @Override
    public void onDestroy() {
        if (isDebugEnabled) {
            Log.d("VideoEngineImpl", "onDestroy");
        }

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (isDebugEnabled) {
            Log.d("VideoEngineImpl", "onPrepared");
        }

        // Marks the player ready, so later visibility changes may seek, pause and start it.
        this.prepared = true;

        // Try scale-to-fit-with-cropping (2) first, fall back to scale-to-fit (1)
        try {
            if (mp != null) {
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
            if (mp != null) {
                mp.start();
            }
        } catch (Exception e) {
            if (isDebugEnabled) {
                Log.e("VideoEngineImpl", "裁剪模式设置失败", e);
            }

            try {
                if (mp != null) {
                    mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                }
                if (mp != null) {
                    mp.start();
                }
            } catch (Exception e2) {
                // This second failure is logged even when debug logging is off.
                Log.e("VideoEngineImpl", "can't play the video; ", e2);
            }
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (isDebugEnabled) {
            Log.d("VideoEngineImpl", "mediaPlayer on completion");
        }

    }

    @Override
    public boolean onError( MediaPlayer mediaPlayer, int what, int extra) {
        if (isDebugEnabled) {
            String logMessage = "MediaPlayer onError: what code:" + what + ";  extra:" + extra;
            Log.e("VideoEngineImpl", logMessage);
        }

        // Errors are always broadcast, whether or not the load that caused them asked for a
        // result.
        String reason = "MediaPlayer onError: what code:" + what + ";  extra:" + extra;
        String filePath = this.videoPath;
        if (filePath == null) {
            filePath = "";
        }

        this.broadcastFailure(true, reason, filePath);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    public final void broadcastSuccess(boolean isNeedBroadcast, String filePath) {
        if (isNeedBroadcast) {
            Intent intent = new Intent("com.apicture.llmmqbz.action.SERVICE_CHANGE_RESULT");
            String token = WallpaperRepository.INSTANCE.getConfig().getToken();
            intent.putExtra("wallpaper_token", token);
            intent.putExtra("service_result", 64);
            this.context.sendBroadcast(intent);
        }

    }

    public final void broadcastFailure( boolean isNeedBroadcast,  String reason, String filePath) {
        if (isDebugEnabled) {
            Log.e("VideoEngineImpl", reason);
        }

        if (isNeedBroadcast) {
            Intent intent = new Intent("com.apicture.llmmqbz.action.SERVICE_CHANGE_RESULT");
            String token = WallpaperRepository.INSTANCE.getConfig().getToken();
            intent.putExtra("wallpaper_token", token);
            intent.putExtra("service_result", 0);
            this.context.sendBroadcast(intent);
        }

    }

    /**
     * Returns false when no player exists (none is created before onCreate, and none after
     * onSurfaceDestroyed until the next onSurfaceCreated) or when any step throws.
     */
    public final boolean prepareVideo(String path) {
        MediaPlayer player = this.player;
        if (player != null) {
            this.prepared = false;

            try {
                Intrinsics.checkNotNull(player);
                // reset returns a used player to the idle state that setDataSource requires. If
                // checkNotNull finds the field null, it throws and the catch returns false.
                player.reset();
                player = this.player;
                Intrinsics.checkNotNull(player);
                player.setLooping(true);
                player = this.player;
                Intrinsics.checkNotNull(player);
                player.setDataSource(path);
                player = this.player;
                Intrinsics.checkNotNull(player);
                // prepareAsync returns at once, so true means only that preparation started;
                // playback begins later in onPrepared, or fails later through onError.
                player.prepareAsync();
                return true;
            } catch (Exception e) {
                if (isDebugEnabled) {
                    Log.e("VideoEngineImpl", "setVideo failed.", e);
                }

                return false;
            }
        } else {
            return false;
        }
    }


    @Override
    public void setVideoFromIntent(Intent intent, boolean isNeedBroadcast) {
        // The path is stored before loading so that a later onError can name it.
        this.videoPath = Companion.INSTANCE.getVideoPath(intent);
        this.setVideo(this.videoPath, isNeedBroadcast);
    }

    public void drawLinkedFile(boolean isNeedBroadcast) {
        // Unlike the image engine, this takes its stored path from the WallpaperRepository config.
        this.videoPath = WallpaperRepository.INSTANCE.getConfig().getVideoPath();
        this.setVideo(this.videoPath,isNeedBroadcast);
    }

    /**
     * Null or empty paths fail at once. Otherwise success is broadcast as soon as preparation
     * starts, so a file that later fails to play produces a success broadcast followed by a
     * failure broadcast from onError.
     */
    public final void setVideo(String filePath,boolean isNeedBroadcast) {
        if (!Companion.INSTANCE.isValidPath(filePath)) {
            String message="Illegal video path. video path is null";
           String name=filePath==null?"":filePath;
            this.broadcastFailure(isNeedBroadcast,message,name);
        } else {
            Intrinsics.checkNotNull(filePath);
            if (prepareVideo(filePath)) {
                broadcastSuccess(isNeedBroadcast, filePath);
            } else {
                broadcastFailure(isNeedBroadcast,"update video failed", filePath);
            }

        }
    }

    /**
     * Stateless helpers shared through the single INSTANCE created in the static initializer.
     */
    public static final class Companion {
        public static final Companion INSTANCE;


        /**
         * Returns false only for null or empty strings; it does not check whether the file exists.
         */
        public final boolean isValidPath(String filePath) {
            if (TextUtils.isEmpty(filePath)) {
                if (isDebugEnabled){
                    Log.e("VideoEngineImpl", "illegal argument, video path is empty");
                }
                return false;
            } else {
             return true;
            }
        }

        /**
         * Returns the raw extra, or null when the Intent or the extra is absent.
         */
        public final String getVideoPath(Intent intent) {
            String path = intent == null ? null : intent.getStringExtra("service_wallpaper_path");
            if (isDebugEnabled) {
                Log.e("VideoEngineImpl",
                    Intrinsics.stringPlus("getVideoPathFromIntent(); video path is :", path));
            }
            return path;
        }

        static {
            Companion instance = new Companion();
            INSTANCE = instance;
        }
    }



}
}
