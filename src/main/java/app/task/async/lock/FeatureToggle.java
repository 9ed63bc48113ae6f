package app.task.async.lock;

import androidx.annotation.RestrictTo;
import common.base.context.AppContextHolder;
import app.cache.store.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FeatureToggle {
    static {
        StringDecoder.decode("");
    }

    // Reads the stored flag, defaulting to true when it is absent.
    public static boolean isEnabled() {
        return Boolean.parseBoolean(AppContextHolder.read(StringDecoder.decode(""), StringDecoder.decode(""), Boolean.TRUE.toString()));
    }
}
