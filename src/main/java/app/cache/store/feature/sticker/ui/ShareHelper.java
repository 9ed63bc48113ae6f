/*
 * A two-step contract. ShareHelperDefaults supplies empty versions of both steps.
 */
package app.cache.store.feature.sticker.ui;

public interface ShareHelper {
    void apply();

    void reset();
}
