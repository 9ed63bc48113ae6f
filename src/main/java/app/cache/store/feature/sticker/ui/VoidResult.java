package app.cache.store.feature.sticker.ui;

/**
 * Final class holding only static methods, so it cannot be subclassed.
 */
public final class VoidResult {
    public static void reset(IdRes idRes) {
    }
}
