/*
 * Applies a chosen file as the home wallpaper, the system lock screen, the custom locker or the
 * live wallpaper, and returns an int code for what happened. setWallpaperByMode branches on
 * target. setWallpaper then splits on file type: types 1 and 2 go through setLinkWallpaper to
 * setWallpaperByType, which writes images with WallpaperManager flags. Type 0 goes through
 * setWallpaperFromPath to applyWallpaper, which either broadcasts to an active live wallpaper or
 * clears and opens the system live-wallpaper picker. State is shared through the WallpaperConfig
 * singleton: each write to it is followed by a local or global broadcast so listeners reread it.
 * Result codes are 0 for failure, 2 and 4 for locker changes, 8, 32 and 40 for direct lock, home
 * and both, 128 when the picker launched and 256 when the config was applied in place.
 */
package wallpaper.locker

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

import app.wallpaper.core.support.LiveWallpaperService
import app.wallpaper.core.support.LiveWallpaperStatus
import app.wallpaper.core.support.WallpaperController
import com.apicture.llmmqbz.R
import app.wallpaper.core.locker.config.WallpaperConfig
import app.wallpaper.core.service.DynamicWallpaperService

import common.base.context.AppContextHolder

object WallpaperSetter {
    @JvmField val DEBUG = false
    /**
     * These three values are read once, from AppContextHolder.context, when the object is first
     * accessed, so that context must be set before any call; the screen size is never refreshed
     * afterwards.
     */
    @JvmField val screenWidth = WallpaperController.getScreenWidth(AppContextHolder.context)
    @JvmField val screenHeight = WallpaperController.getScreenHeight(AppContextHolder.context)
    @JvmField val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(AppContextHolder.context)


    /**
     * Inflates the custom set-wallpaper layout into a short toast centred on screen; invoked
     * through showToastDelayed after the picker launches.
     */
    @JvmStatic
    fun showToast() {
        val toast = Toast(AppContextHolder.context)
        toast.view = View.inflate(AppContextHolder.context, R.layout.toast_set_wallpaper_toast, null)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * 选择了文件之后，可以调用此方法，设置锁屏壁纸
     * @param path 文件
     * @param type 文件类型
     * @param preview 预览文件路径
     * @return 操作结果
     */
    fun setWallpaperOnLocker(path: File, type: Int, preview: String?): Int {
        // A missing file yields 0 before the config is touched.
        if (!path.exists()) {
            if (DEBUG) {
                Log.e("WallpaperSetter", "setWallpaperOnLocker failed. resource is not exist")
            }
            return 0
        }
        // Types 1 and 2 become a video locker (returns 4), type 0 an image locker that needs a
        // preview (returns 2), and every other type returns 0.
        when (type) {
            1, 2 -> return setVideoLocker(path)
            0 -> {
                if (TextUtils.isEmpty(preview)) {
                    if (DEBUG) {
                        Log.e("WallpaperSetter", "can not set video to custom locker, preview path is empty")
                    }
                    return 0
                }
                // TextUtils.isEmpty is true for null, so preview is non-null here and the !!
                // cannot throw.
                return setLockerWallpaper(path.absolutePath, preview!!)
            }
        }
        return 0
    }

    /**
     * 将外链文件设置为壁纸
     * @param path 外链对应的本地文件
     * @param type 设置的目标，主屏或锁屏或双屏
     * @param isInClipBoard 当前是否在剪贴板中
     */
    fun setLinkWallpaper(activity: Activity, path: File, type: Int, isInClipBoard: Boolean, linkUrl: String): Int {
        if (!path.exists()) {
            if (DEBUG) {
                Log.e("WallpaperSetter", "link file does not existed")
            }
            return 0
        }
        var result = 0
        LiveWallpaperService.prepare()
        // Only targets 1, 2 and 3 are forwarded; any other value leaves result at 0.
        when (type) {
            1 -> result = setWallpaperByType(path, 1)
            2 -> result = setWallpaperByType(path, 2)
            3 -> result = setWallpaperByType(path, 3)
        }
        return result
    }

    fun getScreenSizeBitmap(photo: File): Bitmap? {
        if (!photo.exists()) {
            return null
        }
        try {
            // If the file cannot be decoded, decodeFile returns null, reading its height throws,
            // and the catch below turns that into a null result.
            val sourceBitmap = BitmapFactory.decodeFile(photo.absolutePath)
            val scaleY = screenHeight / sourceBitmap.height.toFloat()
            val scaleX = screenWidth / sourceBitmap.width.toFloat()
            val matrix = Matrix()
            // The larger factor makes the image cover the screen in both directions. Example: a
            // 1080x2340 screen and a 2000x2000 image give scaleY 1.17 and scaleX 0.54, so the
            // image becomes 2340x2340.
            val scale = Math.max(scaleX, scaleY)
            matrix.postScale(scale, scale)
            val scaleBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true)
            return if (scaleBitmap.width > screenWidth || scaleBitmap.height > screenHeight) {
                // Centre crop: for the 2340x2340 example the x offset is (2340-1080)/2 = 630 and
                // the y offset 0, leaving exactly 1080x2340.
                Bitmap.createBitmap(scaleBitmap, (scaleBitmap.width - screenWidth) / 2,
                        (scaleBitmap.height - screenHeight) / 2, screenWidth, screenHeight)
            } else {
                scaleBitmap
            }
        } catch (e: Exception) {
            if (DEBUG) {
                Log.e("WallpaperSetter", "can not get screen size bitmap .", e)
            }
        }
        return null
    }

    @Throws(IOException::class)
    fun setWallpaper(activity: Activity, path: File, type: Int, target: Int, isInClipBoard: Boolean, linkUrl: String): Int {
        // The target is only passed on for types 1 and 2; the type-0 route always applies with
        // target 1 inside setWallpaperFromPath.
        return when (type) {
            1, 2
            -> setLinkWallpaper(activity, path, target, isInClipBoard, linkUrl)
            0 -> {
                return setWallpaperFromPath(activity, path.absolutePath, isInClipBoard, linkUrl)
            }
            else -> 0
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    @Throws(IOException::class)
    fun setBitmapWallpaper(file: File) {
        // Writes to the lock screen only (FLAG_LOCK), which needs API 24. When cropping returns
        // null, the raw file stream is used instead.
        val bitmap = getScreenSizeBitmap(file)
        if (bitmap != null) {
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
        } else {
            FileInputStream(file).use { wallpaperManager.setStream(it, null, true, WallpaperManager.FLAG_LOCK) }
        }
    }

    fun notifyConfigChanged(activity: Activity, absolutePath: String) {
        // Sent with Context.sendBroadcast, not LocalBroadcastManager, carrying the new file path
        // under service_wallpaper_path.
        val intent = Intent("com.apicture.llmmqbz.action.SERVICE_WALLPAPER_CONFIG_CHANGE")
        intent.putExtra("service_wallpaper_path", absolutePath)
        activity.sendBroadcast(intent)
    }

    @Throws(IOException::class)
    fun setWallpaperFromPath(activity: Activity, path: String, isInClipboard: Boolean, url: String): Int {
        val file = File(path)
        // An empty path or a missing file gives 0; otherwise applyWallpaper runs with type 0 and
        // target 1.
        return if (TextUtils.isEmpty(path) || !file.exists()) {
            0
        } else {
            applyWallpaper(activity, file, 0, 1, isInClipboard, url)
        }
    }

    fun setLockerWallpaper(path: String, preview: String): Int {
        // lockerType 2 is an image locker with a preview. Listeners reread WallpaperConfig on the local
        // broadcast.
        WallpaperConfig.instance.lockerType = 2
        WallpaperConfig.instance.lockerFilePath = path
        WallpaperConfig.instance.lockerPreviewPath = preview
        val intent = Intent("com.apicture.llmmqbz.action.LOCKER_WALLPAPER_CHANGED")
        LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(intent)
        // 2 tells setWallpaperByMode callers that the image locker was configured.
        return 2
    }

    fun setWallpaperByType(path: File, type: Int): Int {
        // 返回值：主屏 32，锁屏 8，双屏 40
        var result = 40
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                when (type) {
                    // Target 3 streams the file to the home screen and then the cropped bitmap to
                    // the lock screen, keeping result 40.
                    3 -> {
                        FileInputStream(path).use { wallpaperManager.setStream(it, null, true, WallpaperManager.FLAG_SYSTEM) }
                        setBitmapWallpaper(path)
                    }
                    2 -> {
                        setBitmapWallpaper(path)
                        result = 8
                    }
                    1 -> {
                        FileInputStream(path).use { wallpaperManager.setStream(it, null, true, WallpaperManager.FLAG_SYSTEM) }
                        result = 32
                    }
                    else -> return 0
                }
            } else {
                // Below API 24 there is no separate lock wallpaper. The low two bits decide: 1 or
                // 3 set the single wallpaper and leave result at 40, while 0 or 2 fail, so type 2
                // returns 0 and type 5 (5 and 3 = 1) is applied.
                val flag = type and 3
                if (flag == 1 || flag == 3) {
                    FileInputStream(path).use { wallpaperManager.setStream(it) }
                } else {
                    if (DEBUG) {
                        Log.e("WallpaperSetter", "sdk less than 24, can not set locker independent")
                    }
                    return 0
                }
            }
        } catch (e: Exception) {
            if (DEBUG) {
                Log.e("WallpaperSetter", "set wallpaper failed.", e)
            }
            return 0
        }

        // Runs only after a successful write, so the desired dimensions match the image just
        // applied.
        suggestDesiredSize(path)

        WallpaperConfig.instance.notifyChanged(2)
        return result
    }


    /**
     * 清掉之前的壁纸
     * @param target 壁纸类型
     */
    @SuppressLint("WrongConstant")
    @Throws(IOException::class)
    fun clearWallpaper(target: Int) {
        if (DEBUG) {
            Log.e("WallpaperSetter", "clearWallpaper. flag->$target")
        }
        // Only the low two bits are used. 2 or 3 also reset the custom locker through clearAll; 1
        // clears just the system wallpaper for that flag; 0 does nothing.
        when (target and 3) {
            2, 3 -> {
                clearAll()
                clearSystemLocker(target)
            }
            1 -> clearSystemLocker(target)
        }
    }

    /**
     * 跳转到系统的壁纸设置界面
     * @param mActivity 用于启动设置界面的Activity
     */
    fun startLiveWallpaperPicker(mActivity: Activity): Boolean {
        // Opens the system live-wallpaper screen with DynamicWallpaperService preselected. Returns
        // false only when no activity handles the intent, and 257 is the request code the activity
        // receives in its result.
        val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                ComponentName(AppContextHolder.context, DynamicWallpaperService::class.java))
        return try {
            mActivity.startActivityForResult(intent, 257)
            showToastDelayed()
            true
        } catch (e: android.content.ActivityNotFoundException) {
            if (DEBUG) {
                Log.e("WallpaperSetter", "can not start wallpaper service", e)
            }
            false
        }
    }

    fun setVideoLocker(path: File): Int {
        // lockerType 1 marks a video locker whose file is linkPath; the local broadcast makes
        // listeners reread WallpaperConfig.
        WallpaperConfig.instance.lockerType = 1
        WallpaperConfig.instance.linkPath = path.absolutePath
        val intent = Intent("com.apicture.llmmqbz.action.LOCKER_WALLPAPER_CHANGED")
        LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(intent)
        return 4
    }


    @Throws(IOException::class)
    fun applyWallpaper(activity: Activity, path: File, type: Int, target: Int, isInClipboard: Boolean, extra: String): Int {
        // The link and video path are stored before branching, so both the in-place broadcast and
        // the picker route see the new file.
        WallpaperConfig.instance.linkUrl = extra
        WallpaperConfig.instance.videoPath = path.absolutePath
        val enabled = LiveWallpaperStatus.isEnabled()

        // 由壁纸服务直接应用新配置，无需跳转系统设置
        if (enabled && !LiveWallpaperStatus.isSupported(type) && !isInClipboard) {
            // Path for an already active live wallpaper: config and broadcast only, no clearing,
            // result 256.
            WallpaperConfig.instance.notifyChanged(type)
            notifyConfigChanged(activity, path.absolutePath)
            return 256
        }
        // The current wallpaper for the target is cleared before the picker opens; a failed launch
        // returns 0 without restoring it.
        clearWallpaper(target)
        WallpaperConfig.instance.notifyChanged(type)
        if (!startLiveWallpaperPicker(activity)) {
            if (DEBUG) {
                Log.e("WallpaperSetter", "can not start wallpaper service")
            }
            return 0
        }
        return 128
    }

    fun clearAll() {
        // Resets the custom locker to type 0 with empty file paths, then broadcasts so locker
        // listeners drop the old file.
        WallpaperConfig.instance.lockerType = 0
        WallpaperConfig.instance.linkPath = ""
        WallpaperConfig.instance.lockerFilePath = ""

        val intent = Intent("com.apicture.llmmqbz.action.LOCKER_WALLPAPER_CHANGED")
        LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(intent)
    }

    /**
     * 设置壁纸
     * 注意调用者需要根据返回结果进行适当的处理
     * @param type 文件类型
     * @param target 设置的目标，主屏或锁屏或双屏
     * @param preview 预览图文件路径
     * @param isInClipboard isInClipboard 当前是否在剪贴板中
     * @param extra 附加信息，写入配置
     * @return 处理结果 result
     */
    @Throws(IOException::class)
    fun setWallpaperByMode(activity: Activity, path: File, type: Int, target: Int, preview: String?, isInClipboard: Boolean, extra: String): Int {
        var result = 0
        if (!path.exists()) {
            return result
        }
        // Targets other than 1, 2 and 3 return 0. Target 3 first resets the custom locker, then
        // applies as for the home screen.
        when (target) {
            3 -> {
                clearAll()
                result = setWallpaper(activity, path, type, target, isInClipboard, extra)
            }
            2 -> {
                val enabled = LiveWallpaperStatus.isEnabled()
                // The system lock screen is changed only while the live wallpaper is inactive.
                // Type 0 mirrors the current home image there; other types write this file through
                // setWallpaperByType with target 2.
                if (!enabled) {
                    if (type == 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // 将当前桌面壁纸同步到系统锁屏
                            try {
                                // A non-bitmap or null drawable makes this cast throw, which lands
                                // in the catch and retries through clearSystemLocker(2).
                                val drawable = wallpaperManager.drawable as BitmapDrawable
                                val srcBitmap = drawable.bitmap
                                val os = ByteArrayOutputStream()
                                // Same copy-home-to-lock step as clearSystemLocker(2), but only
                                // when the system lock screen is not left to the live wallpaper.
                                if (srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                                    // This result holds the JPEG bytes and shadows the method's
                                    // Int result, which is set only after this block.
                                    val result = os.toByteArray()
                                    val `is` = ByteArrayInputStream(result)
                                    wallpaperManager.setStream(`is`, null, true, WallpaperManager.FLAG_LOCK)
                                }
                            } catch (e: Exception) {
                                if (DEBUG) {
                                    Log.e("WallpaperSetter", "clear system locker failed.", e)
                                }
                                clearSystemLocker(2)
                            }

                        }
                    } else {
                        setWallpaperByType(path, target)
                    }
                }
                // The custom locker is configured for every type in this branch, and its code (0,
                // 2 or 4) is what target 2 returns.
                result = setWallpaperOnLocker(path, type, preview)
            }
            1 -> result = setWallpaper(activity, path, type, target, isInClipboard, extra)
        }
        return result
    }

    @Throws(IOException::class)
    fun clearSystemLocker(flag: Int) {
        // On API 24 and above, flag 2 copies the home image to the lock screen instead of leaving
        // it empty. Other flags go straight to clear, so 1 clears home and 3 clears both
        // (FLAG_SYSTEM is 1, FLAG_LOCK is 2).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (flag == 2) {
                // 用当前桌面壁纸覆盖系统锁屏
                try {
                    val drawable = wallpaperManager.drawable as BitmapDrawable
                    val srcBitmap = drawable.bitmap
                    val os = ByteArrayOutputStream()
                    // The home drawable is re-encoded as JPEG at quality 100 because setStream
                    // needs an encoded stream, not a Bitmap.
                    if (srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                        val result = os.toByteArray()
                        val `is` = ByteArrayInputStream(result)
                        wallpaperManager.setStream(`is`, null, true, WallpaperManager.FLAG_LOCK)
                    }
                } catch (e: Exception) {
                    if (DEBUG) {
                        Log.e("WallpaperSetter", "clear system locker failed.", e)
                    }
                    // If the copy fails, the lock wallpaper is cleared instead.
                    wallpaperManager.clear(WallpaperManager.FLAG_LOCK)
                }

            } else {
                wallpaperManager.clear(flag)
            }
        } else {
            // Before API 24 the flag is ignored and the single system wallpaper is cleared.
            wallpaperManager.clear()
        }
    }

    fun showToastDelayed() {
        // Posts to the main looper, so it can be called from any thread; the toast appears about
        // 500 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            showToast()
        }, 500L)
    }


    fun suggestDesiredSize(file: File) {
        // A bounds-only decode reads the width and height without allocating pixels. If decoding
        // fails, outWidth and outHeight stay -1 and are passed to suggestDesiredDimensions as is.
        val op = BitmapFactory.Options()
        op.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, op)
        wallpaperManager.suggestDesiredDimensions(op.outWidth, op.outHeight)
    }
}
