/*
 * No-op fallbacks for VoidResult operations, each taking the result first and, apart from reset
 * and clear, a ListBinding. None returns a value or touches its arguments, so calling them in any
 * order has no effect.
 */
package app.sticker.edit;

import app.sticker.edit.binding.ListBinding;

// Default implementations for VoidResult methods.
public final class VoidResultDefaults {
    /**
     * Attach and detach both do nothing, so these defaults do not require the two to be paired.
     */
    public static void attach(VoidResult result, ListBinding binding) {}
    public static void update(VoidResult result, ListBinding binding) {}
    /**
     * Reset and clear take no binding, unlike the other defaults here, but they also leave the
     * result unchanged.
     */
    public static void reset(VoidResult result) {}
    public static void clear(VoidResult result) {}
    public static void filter(VoidResult result, ListBinding binding) {}
    public static void select(VoidResult result, ListBinding binding) {}
    public static void expand(VoidResult result, ListBinding binding) {}
    public static void collapse(VoidResult result, ListBinding binding) {}
    public static void release(VoidResult result, ListBinding binding) {}
    public static void detach(VoidResult result, ListBinding binding) {}
    public static void sort(VoidResult result, ListBinding binding) {}
    public static void bindList(VoidResult result, ListBinding binding) {}
    public static void unbindList(VoidResult result, ListBinding binding) {}
    public static void refresh(VoidResult result, ListBinding binding) {}
    /**
     * Both the anchor position and the binding are ignored, so no scrolling happens.
     */
    public static void scrollTo(VoidResult result, int anchor, ListBinding binding) {}
}
