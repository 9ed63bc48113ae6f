/*
 * Converts arrays both ways through java.lang.reflect.Array, so primitive arrays work as well as
 * object arrays: writing gives a list of each element's serializable form, and reading builds an
 * array of the component type from an instance of a.
 */
package app.json.codec.type.adapter;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.json.codec.type.util.TypeUtils;
import org.json.alipay.a;

/**
 * Type adapter for arrays.
 */
public final class ArrayTypeAdapter implements TypeAdapter, ValueSerializer {

    @Override
    public final Object serialize(final Object obj) throws IllegalAccessException {
        final List<Object> list = new ArrayList<>();
        for (int i = 0; i < Array.getLength(obj); ++i) {
            list.add(JsonSerializer.toSerializable(Array.get(obj, i)));
        }
        return list;
    }

    @Override
    public final Object deserialize(final Object obj, final Type type) {
        // Input of any other class returns null, so JsonDeserializer moves on to the next adapter.
        if (!obj.getClass().equals(a.class)) {
            return null;
        }
        final a jsonArray = (a) obj;
        // A generic array such as List<String>[] keeps List<String> for converting its elements,
        // while the new array itself uses the raw List.
        final Type componentType = (type instanceof GenericArrayType) ?
                ((GenericArrayType) type).getGenericComponentType() : ((Class<?>) type).getComponentType();
        final Object array = Array.newInstance(TypeUtils.rawType(componentType), jsonArray.a());
        for (int i = 0; i < jsonArray.a(); ++i) {
            Array.set(array, i, JsonDeserializer.fromObject(jsonArray.a(i), componentType));
        }
        return array;
    }

    @Override
    public final boolean supports(final Class<?> type) {
        return type.isArray();
    }
}
