/*
 * Turns objects into values that a and b can build JSON from, through an ordered list of
 * serializers, and then into text. toSerializable works recursively, with the adapters calling
 * back into it for elements and fields; toJson picks the output form by the class of the result.
 */
package app.json.codec.type.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.cache.store.StringDecoder;
import app.json.codec.type.util.TypeUtils;
import org.json.alipay.a;
import org.json.alipay.b;

/**
 * Object serializer.
 */
public final class JsonSerializer {

    /**
     * No set serializer is listed, so sets go through CollectionTypeAdapter and come out as lists;
     * BeanTypeAdapter accepts anything and must stay last.
     */
    public static List<ValueSerializer> serializers;

    static {
        JsonSerializer.serializers = new ArrayList<>();
        JsonSerializer.serializers.add(new ValueTypeAdapter());
        JsonSerializer.serializers.add(new EnumTypeAdapter());
        JsonSerializer.serializers.add(new DateTypeAdapter());
        JsonSerializer.serializers.add(new MapTypeAdapter());
        JsonSerializer.serializers.add(new CollectionTypeAdapter());
        JsonSerializer.serializers.add(new ArrayTypeAdapter());
        JsonSerializer.serializers.add(new BeanTypeAdapter());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object toSerializable(final Object obj) throws IllegalAccessException {
        if (obj == null) {
            return null;
        }
        for (final ValueSerializer serializer : JsonSerializer.serializers) {
            if (serializer.supports(obj.getClass())) {
                final Object newObj = serializer.serialize(obj);
                if (newObj != null) {
                    return newObj;
                }
            }
        }
        throw new IllegalArgumentException(StringDecoder.decode("") + obj.getClass());
    }

    @SuppressWarnings("rawtypes")
    public static String toJson(final Object obj) throws IllegalAccessException {
        // Null input gives null text rather than a JSON null.
        if (obj == null) {
            return null;
        }
        final Object toConvert = JsonSerializer.toSerializable(obj);
        // A result of a simple type is passed as its text to b.c; lists become an a and maps a b.
        if (TypeUtils.isSimpleType(toConvert.getClass())) {
            return b.c(toConvert.toString());
        }
        if (Collection.class.isAssignableFrom(toConvert.getClass())) {
            return new a((List) toConvert).toString();
        }
        if (Map.class.isAssignableFrom(toConvert.getClass())) {
            return new b((Map) toConvert).toString();
        }
        throw new IllegalArgumentException(StringDecoder.decode("") + toConvert.getClass());
    }
}
