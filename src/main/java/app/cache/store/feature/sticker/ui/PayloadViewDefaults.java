/*
 * Static reset helper for a PayloadView; its body is empty, so calls leave the view unchanged.
 */
package app.cache.store.feature.sticker.ui;

public final class PayloadViewDefaults {
    public static void reset(PayloadView view) {
    }
}
