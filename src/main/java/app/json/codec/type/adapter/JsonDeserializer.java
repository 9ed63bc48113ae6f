/*
 * Turns JSON text or values into objects of a given Type by asking a fixed, ordered list of
 * adapters. fromJson wraps the trimmed text into an a or b instance according to its delimiters,
 * or passes it on as text; fromObject then tries each adapter in turn.
 */
package app.json.codec.type.adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.cache.store.StringDecoder;
import app.json.codec.type.util.TypeUtils;
import org.json.alipay.a;
import org.json.alipay.b;

/**
 * Object deserializer.
 */
public final class JsonDeserializer {

    /**
     * Order matters: the first adapter that supports the raw type and returns non-null wins, so
     * SetTypeAdapter precedes CollectionTypeAdapter and the catch-all BeanTypeAdapter comes last.
     */
    public static List<TypeAdapter> adapters;

    static {
        JsonDeserializer.adapters = new ArrayList<>();
        JsonDeserializer.adapters.add(new ValueTypeAdapter());
        JsonDeserializer.adapters.add(new EnumTypeAdapter());
        JsonDeserializer.adapters.add(new DateTypeAdapter());
        JsonDeserializer.adapters.add(new MapTypeAdapter());
        JsonDeserializer.adapters.add(new SetTypeAdapter());
        JsonDeserializer.adapters.add(new CollectionTypeAdapter());
        JsonDeserializer.adapters.add(new ArrayTypeAdapter());
        JsonDeserializer.adapters.add(new BeanTypeAdapter());
    }

    public static final Object fromJson(final String json, final Type type) {
        if (json != null && json.length() != 0) {
            final String trimmed = json.trim();
            Object obj = null;
            if (trimmed.startsWith(StringDecoder.decode("Og==")) && trimmed.endsWith(StringDecoder.decode("PA=="))) {
                obj = new a(trimmed);
            } else if (trimmed.startsWith(StringDecoder.decode("Gg==")) && trimmed.endsWith(StringDecoder.decode("HA=="))) {
                obj = new b(trimmed);
            } else {
                // Text without either pair of delimiters is a bare value and goes to the adapters
                // as the trimmed string.
                return JsonDeserializer.fromObject(trimmed, type);
            }
            return JsonDeserializer.fromObject(obj, type);
        }
        // Null or empty text gives null without reaching any adapter.
        return null;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T fromObject(final Object obj, final Type type) {
        for (final TypeAdapter adapter : JsonDeserializer.adapters) {
            if (adapter.supports(TypeUtils.rawType(type))) {
                final Object val = adapter.deserialize(obj, type);
                if (val != null) {
                    return (T) val;
                }
            }
        }
        // Null when every supporting adapter returned null.
        return null;
    }
}
