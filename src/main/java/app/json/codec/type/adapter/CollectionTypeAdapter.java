/*
 * Writes any collection as an ArrayList of its items' serializable forms, and reads an instance of
 * a back into a collection whose element type comes from the declared type argument.
 */
package app.json.codec.type.adapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.json.codec.type.util.TypeUtils;
import org.json.alipay.a;

/**
 * Type adapter for collections: a list, unless the type names a collection class that can be made.
 */
public final class CollectionTypeAdapter implements TypeAdapter, ValueSerializer {

    @Override
    public final Object serialize(final Object obj) throws IllegalAccessException {
        final List<Object> list = new ArrayList<>();
        for (final Object item : (Collection<?>) obj) {
            list.add(JsonSerializer.toSerializable(item));
        }
        return list;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public final Object deserialize(final Object obj, final Type type) {
        if (!obj.getClass().equals(a.class)) {
            return null;
        }
        final a jsonArray = (a) obj;
        final Class<?> rawType = TypeUtils.rawType(type);
        final Collection collection;
        // Types an ArrayList can stand for, such as List, Collection or ArrayList itself, get an
        // ArrayList; any other must have a no-argument constructor, as LinkedList does.
        if (rawType.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList();
        } else {
            try {
                collection = (Collection) rawType.getDeclaredConstructor().newInstance();
            } catch (final ReflectiveOperationException e) {
                // An interface that ArrayList doesn't implement, such as Queue, has no constructor
                // and lands here.
                throw new IllegalArgumentException("Unsupported collection: " + type, e);
            }
        }
        final Type paramType = (type instanceof ParameterizedType) ?
                ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        for (int i = 0; i < jsonArray.a(); ++i) {
            collection.add(JsonDeserializer.fromObject(jsonArray.a(i), paramType));
        }
        return collection;
    }

    @Override
    public final boolean supports(final Class<?> type) {
        return Collection.class.isAssignableFrom(type);
    }
}
