/*
 * Static helpers taking a Presenter with sticker and callback, sizing values, or an int code;
 * every body is empty, so calls have no effect.
 */
package app.cache.store.feature.sticker.ui;

import app.cache.store.feature.media.model.contract.item.Sticker;
import app.core.result.Callback;

public final class PresenterDefaults {
    public static void bind(Presenter p, Sticker sticker, Callback cb) {
    }

    public static void apply(Presenter p, int width, float density, int orientation) {
    }

    public static void reset(Presenter p, int what) {
    }
}
