package app.feature.viewmodel;

import org.json.JSONObject;

import strings.runtime.codec.internal.StringDecoder;

import u862bu8ef6u6bceu5d4du554bu9ca9u867bu76e1u9ee9.u6938u65b0u8ab0u6151u811fu9d25u8d76u583a.u603bu50f8u7b29u8bb3.u62b9u7ee7u96ddu8616u67fdu7153u9ab3u80f7u5c14u6257u5020u5a92_2;
import u862bu8ef6u6bceu5d4du554bu9ca9u867bu76e1u9ee9.u6938u65b0u8ab0u6151u811fu9d25u8d76u583a.u96e9u5caeu8b3du6473u7b52u797bu5c47u6bce.u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2;

/**
 * Builds an AbTestConfig from a JSON object, or returns null when a required field is missing.
 */
public final class ItemParser extends u62b9u7ee7u96ddu8616u67fdu7153u9ab3u80f7u5c14u6257u5020u5a92_2<AbTestConfig>
        implements u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2<JSONObject, AbTestConfig> {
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
            u862bu8ef6u6bceu5d4du554bu9ca9u867bu76e1u9ee9.u6938u65b0u8ab0u6151u811fu9d25u8d76u583a.u603bu50f8u7b29u8bb3.u91b7u8cf1u9acdu8c3fu8b0du9378u6c01_2.桒衉鄙腮岰艅斚簭繰傴(audienceReach, StringDecoder.decode(""));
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
