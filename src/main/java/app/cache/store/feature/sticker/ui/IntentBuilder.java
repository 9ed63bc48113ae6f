/*
 * Contract for building an Android Intent from an action, type, url, internal flag and Extras,
 * plus a separate int level setter.
 */
package app.cache.store.feature.sticker.ui;

import android.content.Intent;

import app.cache.store.feature.sticker.data.intent.Extras;
import app.core.contract.BaseContract;

public interface IntentBuilder extends BaseContract {
    void setLevel(int level);
    Intent buildIntent(String action, String type, String url, boolean internal, Extras extras);
}
