/*
 * Static apply and reset helpers for a ShareHelper; both bodies are empty.
 */
package app.cache.store.feature.sticker.ui;

public final class ShareHelperDefaults {
    public static void apply(ShareHelper helper) {
    }

    public static void reset(ShareHelper helper) {
    }
}
