/*
 * Crops part of an image off the main thread, scales it to the screen height, rotates it,
 * re-encodes it and saves it as the crop file. The caller sets the public fields (source,
 * cropRect, rotation, sampleSize, outputPath, callback) before execute. doInBackground then
 * resolves the source URI and reads EXIF rotation when none was given. It decodes the region,
 * scales it, compresses it into memory, writes those bytes to the crop file and, when outputPath
 * is set, copies the source content there. Each failing step sets errorMessage. onPostExecute then
 * reports through the callback, and onResult checks that the crop file exists.
 */
package app.wallpaper.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.net.UriKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import common.base.context.AppContextHolder;
import common.util.io.stream.StreamUtils;

import app.wallpaper.crop.util.IoUtils;
import app.wallpaper.crop.util.DisplayConfig;
import app.wallpaper.crop.util.CropImageDecoder;
import app.wallpaper.crop.util.CropFileUtils;

public final class BitmapCropTask extends AsyncTask<Void,Integer,Boolean> {
    public CropCallback callback;
    public Uri sourceUri;
    public final Context context= AppContextHolder.getAppContext();
    public Point screenSize= DisplayConfig.INSTANCE.getScreenSize();
    /**
     * Starts empty and holds the message of the last step that failed; onResult passes it to
     * onError.
     */
    public String errorMessage="";
    public Rect cropRect;
    public File srcFile;
    /**
     * Degrees; 0 means getExifOrientation will try to read the value from the file's EXIF data.
     */
    public int rotation;
    public String outputPath;
    public int sampleSize;

    public static final boolean DEBUG = false ;

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onPreExecute()
    {
        if(DEBUG)Log.d("BitmapCropTask","start to crop the bitmap; onPreExecute()");
        if(callback != null)this.callback.onStart();
    }

    @Override
    public void onPostExecute(Boolean result)
    {
        this.onResult(result);
    }

    public final void setSrcFile(File file) {
        this.srcFile = file;
    }

    /**
     * An explicit sourceUri wins, then a file URI built from srcFile; if both are unset the result
     * is null and doInBackground stops.
     */
    public final Uri getSourceUri() {
        Uri uri = this.sourceUri;
        if (uri == null) {
            try {
                if (this.srcFile != null)
                {
                    uri=Uri.fromFile(this.srcFile);
                }
            }
            catch (Exception e){

                if(DEBUG)Log.e("BitmapCropTask","invalid argument: sourceUri="+sourceUri+"; srcFile="+srcFile);

                this.errorMessage="invalid argument: sourceUri="+sourceUri+"; srcFile="+srcFile;
            }
        }

        return uri;
    }

    public final Bitmap decodeRegion(Uri uri) {


        // The decode uses this task's cropRect, rotation, sampleSize and screenSize, so they must
        // be set before this runs.
        Bitmap 区域位图 = CropImageDecoder.INSTANCE.getRegionBitmap(uri,  this.cropRect,  this.rotation,  this.sampleSize,  this.screenSize);

        if( 区域位图== null) {
            if(DEBUG)Log.e("BitmapCropTask","failed to decode Region bitmap");
            this.errorMessage ="failed to decode Region bitmap";
            return null;
        }

        return 区域位图;
    }

    public final void setOutputPath(String str)
    {
        this.outputPath = str;
    }

    public final void setCallback(BitmapCropTask.CropCallback callback)
    {
        this.callback = callback;
    }

    public final void setSampleSize(int size) {
        this.sampleSize = size;
    }

    public final Bitmap scaleBitmap(Bitmap 位图) {
        Bitmap scaled_bitmap= null;

        // The factor fits the region's height to the screen height, e.g. a 960px-tall region on a
        // 1920px screen gives 2.0. Width scales by the same factor, so the aspect ratio is kept.
        // A quarter turn makes the width the height.
        float 缩放倍数 = (float) screenSize.y / (float) (this.rotation % 180 == 0 ? 位图.getHeight() : 位图.getWidth());
        Matrix 矩阵 = new Matrix();

        矩阵.postScale(缩放倍数, 缩放倍数);
        // Rotation is applied after scaling, so the factor is based on the unrotated side. A
        // 1200x800 bitmap at 90 degrees on a 1920px screen gives 1920/1200 = 1.6, and the rotated
        // result is 1920 tall.
        if (this.rotation != 0) {
            矩阵.postRotate(this.rotation);
        }

        try {
            // Catching Throwable also covers OutOfMemoryError. In that case null is returned and
            // the caller stops.
            scaled_bitmap=Bitmap.createBitmap(位图, 0, 0, 位图.getWidth(), 位图.getHeight(), 矩阵, true);
        }
        catch (Throwable ex)
        {
            if(DEBUG)Log.e("BitmapCropTask","scale bitmap failed. ",ex);

            this.recycleBitmap(null);
            // On failure the region bitmap is released here, because doInBackground returns before
            // its finally block when scaling yields null.
            this.recycleBitmap(位图);
            this.errorMessage="scale bitmap failed. ";
        }

        if(DEBUG)Log.d("BitmapCropTask","resize succeed, image info: w = "+(scaled_bitmap==null?null:scaled_bitmap.getWidth())+" and height = "+(scaled_bitmap==null?null:scaled_bitmap.getHeight()));

        return scaled_bitmap;
    }

    public final void saveBytes(byte[] bytes) {
        // Writes to the crop file that onResult later looks up with getCropFile.
        CropFileUtils.INSTANCE.saveCropFile( this.context, new ByteArrayInputStream(bytes));
    }

    public final void saveStreamToFile(Uri uri) {
        if(this.outputPath==null)return;

        {

            InputStream input=null;

            try {
                input = this.context.getContentResolver().openInputStream(uri);
                // Copies the source URI's content, not the cropped bytes. Errors are only logged,
                // so a failed copy still leaves the task's result true.
                CropFileUtils.INSTANCE.copyToPath(this.context, null, input,outputPath);
            }
            catch (Exception e) {
                if(DEBUG)Log.e("BitmapCropTask","save file failed.",e);
            }
            finally {
                // close stream
                StreamUtils.closeInput(input);
            }


        }
    }

    public final void recycleBitmap(Bitmap 位图) {
        // Null and already recycled bitmaps are skipped, so calling this twice on the same bitmap
        // is harmless.
        if ((位图 != null) && !位图.isRecycled()) {

            try {
                位图.recycle();
            } catch (Exception s) {

            }


        }
    }

    // Does nothing.
    public final void onProgress(int progress) {
    }

    public final int getExifOrientation(Uri uri) {
        int rotation;
        rotation=this.rotation;
        // An explicitly set rotation is kept. For URIs that are not file: URIs, toFile throws and
        // the rotation stays 0.
        if (rotation == 0) {
            try {
                rotation = IoUtils.readRotation(UriKt.toFile(uri).getAbsolutePath());
            } catch (Exception e) {

                if(DEBUG)Log.e("BitmapCropTask","IllegalArgumentException uri format",e);

                rotation = 0;
            }
        }

        return rotation;
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void onResult(boolean b)
    {
        // onFinish always comes first, followed by exactly one of onSuccess or onError.
        if(this.callback!=null)this.callback.onFinish();

        File file = CropFileUtils.INSTANCE.getCropFile(this.context);

        // Success needs all three: a true result, no cancellation, and an existing crop file.
        if(b && !this.isCancelled() && file.exists())
        {
            if(this.callback!=null)
            {
                this.callback.onSuccess(file);
            }
        }
        else
        {
            if(this.callback!=null)
            {
                this.callback.onError(this.errorMessage);
            }
        }
    }

    @Override
    public Boolean doInBackground(Void... params) {
        Uri uri = this.getSourceUri();

        if(uri == null)
        {
            return false;
        }

        // Storing the rotation lets decodeRegion and scaleBitmap both use the resolved value.
        this.rotation = this.getExifOrientation(uri);

        Bitmap regionBitmap = this.decodeRegion(uri);

        if(regionBitmap == null)
        {
            return false;
        }

        Bitmap scaled = this.scaleBitmap(regionBitmap);

        if(scaled == null)
        {
            return false;
        }

        Bitmap.CompressFormat format= CropImageDecoder.INSTANCE.getCompressFormat(uri);

        // 2048 is only the starting capacity; the stream grows to fit the encoded image.
        ByteArrayOutputStream stream=new ByteArrayOutputStream(2048);

        try {
            // The output format follows the source URI as chosen by getCompressFormat, at quality
            // 100.
            boolean r=scaled.compress(format,100,stream);
            if (!r) {
                if(DEBUG)Log.e("BitmapCropTask","resize wallpaper bitmap failed,can't compress to stream");
                this.errorMessage ="resize wallpaper bitmap failed,can't compress to stream";
                return false;
            }

            // The cropped bytes are saved before the source copy, so the copy cannot affect the
            // saved crop.
            this.saveBytes(stream.toByteArray());

            this.saveStreamToFile(uri);
            return true;
        }
        catch (Exception e) {
            if(DEBUG)Log.e("BitmapCropTask","resize wallpaper bitmap failed",e);

            this.errorMessage ="resize wallpaper bitmap failed";
            return false;
        } finally {
            // Both bitmaps are released even on success, since the bytes are already written. If
            // createBitmap returned the same object, the second call is a no-op.
            this.recycleBitmap(scaled);
            this.recycleBitmap(regionBitmap);

            StreamUtils.closeOutput(stream);
        }
    }

    /**
     * The task calls onStart before work begins, then onFinish, then onSuccess with the crop file
     * or onError with the message.
     */
    public interface CropCallback {

        public void onStart();

        public void onSuccess(File file);

        public void onError(String message);

        public void onFinish();
    }
}
