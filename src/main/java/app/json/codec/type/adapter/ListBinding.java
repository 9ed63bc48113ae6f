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
public final class ListBinding {

    public static List<ValueSerializer> serializers;

    static {
        ListBinding.serializers = new ArrayList<>();
        ListBinding.serializers.add(new ValueTypeAdapter());
        ListBinding.serializers.add(new EnumTypeAdapter());
        ListBinding.serializers.add(new DateTypeAdapter());
        ListBinding.serializers.add(new MapTypeAdapter());
        ListBinding.serializers.add(new CollectionTypeAdapter());
        ListBinding.serializers.add(new ArrayTypeAdapter());
        ListBinding.serializers.add(new BeanTypeAdapter());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object toSerializable(final Object obj) throws IllegalAccessException {
        if (obj == null) {
            return null;
        }
        for (final ValueSerializer serializer : ListBinding.serializers) {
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
        if (obj == null) {
            return null;
        }
        final Object toConvert = ListBinding.toSerializable(obj);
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
