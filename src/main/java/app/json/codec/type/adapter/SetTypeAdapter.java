/*
 * Reads an instance of a into a HashSet for any Set type, so duplicate elements collapse and order
 * is lost. It has no serializer side; JsonSerializer writes sets through CollectionTypeAdapter.
 */
package app.json.codec.type.adapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a;

/**
 * Type adapter for sets.
 */
public final class SetTypeAdapter implements TypeAdapter {

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public final Object deserialize(final Object obj, final Type type) {
        if (!obj.getClass().equals(a.class)) {
            return null;
        }
        final a jsonArray = (a) obj;
        final Collection collection = new HashSet();
        final Type paramType = (type instanceof ParameterizedType) ?
                ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        for (int i = 0; i < jsonArray.a(); ++i) {
            collection.add(JsonDeserializer.fromObject(jsonArray.a(i), paramType));
        }
        return collection;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final boolean supports(final Class<?> type) {
        return Set.class.isAssignableFrom(type);
    }
}
