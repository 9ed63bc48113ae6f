package app.cache.store.core.stats;

import android.os.Bundle;
import android.os.Message;

import shared.event.bus.EventDispatcher;

// The scheduler's messages go to the app's event bus, each a Message with its code and values.
public class BundleDispatcher {
    public static void dispatch(int what, Bundle bundle) {
        final Message message = new Message();
        message.what = what;
        message.setData(bundle);
        EventDispatcher.getInstance().post(message);
    }
}
