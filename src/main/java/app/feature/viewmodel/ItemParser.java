package app.feature.viewmodel;

import org.json.JSONObject;

import app.cache.store.StringDecoder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Builds an AbTestConfig from a JSON object, or returns null when a required field is missing.
 */
public final class ItemParser extends Lambda<AbTestConfig>
        implements Function1<JSONObject, AbTestConfig> {
    public static final ItemParser parser = new ItemParser();

    @Override
    public final AbTestConfig invoke(JSONObject json) {
        try {
            if (!json.has(StringDecoder.decode("")) || !json.has(StringDecoder.decode("")) || !json.has(StringDecoder.decode(""))) {
                return null;
            }
            int id = json.getInt(StringDecoder.decode(""));
            int lastUpdate = json.getInt(StringDecoder.decode(""));
            String audienceReach = json.getString(StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(audienceReach, StringDecoder.decode(""));
            return new AbTestConfig(id, lastUpdate, audienceReach);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ItemParser() {
        super(1);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
