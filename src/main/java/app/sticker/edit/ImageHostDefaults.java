/*
 * Static fallbacks for ImageHost behaviour, each taking the host as its first argument. Nearly all
 * of them do nothing or return a fixed value, and the class keeps no state of its own.
 */
package app.sticker.edit;

import android.graphics.ColorFilter;
import android.widget.ImageView;

import app.sticker.edit.binding.ListBinding;

// Default implementations for ImageHost methods.
public final class ImageHostDefaults {
    /**
     * Every point counts as outside, whatever the coordinates and size, so a hit test against a
     * default host never matches.
     */
    public static boolean isInside(ImageHost owner, int x, int y, int width, int height) { return false; }
    public static void setEnabled(ImageHost owner, boolean enabled) {}
    public static void setVisible(ImageHost owner, boolean visible) {}
    public static void setPadding(ImageHost owner, int padding) {}
    public static void setMaxCount(ImageHost owner, int count) {}
    public static void setClickable(ImageHost owner, boolean clickable) {}
    public static void setScaleType(ImageHost owner, ImageView.ScaleType scaleType) {}
    /**
     * Returns null, so callers get no colour filter from a default host.
     */
    public static ColorFilter getColorFilter(ImageHost owner) { return null; }
    public static void setFilterEnabled(ImageHost owner, boolean enabled) {}
    public static void reset(ImageHost owner) {}
    /**
     * This is the only default here that acts on the host: it passes null to the host's own
     * setCallback, dropping any callback held there.
     */
    public static void clearCallback(ImageHost owner) { owner.setCallback(null); }
    public static void setBinding(ImageHost owner, ListBinding binding) {}
    /**
     * Returns the same host whether fromPlugin is true or false, because the flag is ignored.
     */
    public static ImageHost keepOwner(ImageHost owner, boolean fromPlugin) { return owner; }
}
