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
public final class DelegatingRenderer {

    public static List<TypeAdapter> adapters;

    static {
        DelegatingRenderer.adapters = new ArrayList<>();
        DelegatingRenderer.adapters.add(new ValueTypeAdapter());
        DelegatingRenderer.adapters.add(new EnumTypeAdapter());
        DelegatingRenderer.adapters.add(new DateTypeAdapter());
        DelegatingRenderer.adapters.add(new MapTypeAdapter());
        DelegatingRenderer.adapters.add(new SetTypeAdapter());
        DelegatingRenderer.adapters.add(new CollectionTypeAdapter());
        DelegatingRenderer.adapters.add(new ArrayTypeAdapter());
        DelegatingRenderer.adapters.add(new BeanTypeAdapter());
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
                return DelegatingRenderer.fromObject(trimmed, type);
            }
            return DelegatingRenderer.fromObject(obj, type);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T fromObject(final Object obj, final Type type) {
        for (final TypeAdapter adapter : DelegatingRenderer.adapters) {
            if (adapter.supports(TypeUtils.rawType(type))) {
                final Object val = adapter.deserialize(obj, type);
                if (val != null) {
                    return (T) val;
                }
            }
        }
        return null;
    }
}
