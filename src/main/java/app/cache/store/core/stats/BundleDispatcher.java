package app.cache.store.core.stats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.photo.edit.free.CameraApp;

// The scheduler's message bus: a broadcast within the app, with the message code and its values.
public class BundleDispatcher {
    public static final String ACTION = "com.apicture.llmmqbz.action.MESSAGE";
    public static final String EXTRA_WHAT = "what";

    public static void dispatch(int what, Bundle bundle) {
        final Context context = CameraApp.getGlobalContext();
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()).putExtra(EXTRA_WHAT, what).putExtras(bundle));
    }
}
