/*
 * Builds, serializes and deserializes maps whose keys must be strings. newMap picks a concrete map
 * for a requested type, and deserialize fills one from a b instance, converting each value against
 * the map's declared value type. serialize copies entries into a key-sorted map and passes each
 * value through JsonSerializer. Both directions reject non-string keys: serialize checks the
 * runtime key, and deserialize checks the declared key type.
 */
package app.json.codec.type.adapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.cache.store.StringDecoder;
import app.json.codec.type.util.TypeUtils;
import org.json.alipay.b;

/**
 * Type adapter for maps.
 */
public final class MapTypeAdapter implements TypeAdapter, ValueSerializer {

    @SuppressWarnings({"unchecked", "deprecation"})
    public static Map<Object, Object> newMap(final Type type) {
        // The loop runs again only after a parameterized type is replaced by its raw type, so
        // Map<String, Integer> yields a HashMap on the second pass.
        Type newType = type;
        // Only the exact Properties class reaches this exit; a subclass of Properties falls to the
        // reflective branch.
        while (newType != Properties.class) {
            if (newType == Hashtable.class) {
                return new Hashtable<>();
            } else if (newType == IdentityHashMap.class) {
                return new IdentityHashMap<>();
            } else if (newType == SortedMap.class || newType == TreeMap.class) {
                return new TreeMap<>();
            } else if (newType == ConcurrentMap.class || newType == ConcurrentHashMap.class) {
                return new ConcurrentHashMap<>();
            } else if (newType == Map.class || newType == HashMap.class) {
                return new HashMap<>();
            } else if (newType == LinkedHashMap.class) {
                return new LinkedHashMap<>();
            } else if (newType instanceof ParameterizedType) {
                newType = ((ParameterizedType) newType).getRawType();
            } else {
                // Any type not matched above must be a concrete Class with an accessible
                // no-argument constructor; interfaces are refused and a failed instantiation is
                // wrapped with the type attached.
                final Class<?> rawClass = (Class<?>) newType;
                if (rawClass.isInterface()) {
                    throw new IllegalArgumentException(StringDecoder.decode("") + newType);
                }
                try {
                    return (Map<Object, Object>) rawClass.newInstance();
                } catch (final Exception e) {
                    throw new IllegalArgumentException(StringDecoder.decode("") + newType, e);
                }
            }
        }
        return new Properties();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final Object serialize(final Object obj) throws IllegalAccessException {
        final Map map = (Map) obj;
        // The TreeMap orders output by key, so input {"b": 1, "a": 2} is emitted as a, then b.
        final Map<String, Object> newMap = new TreeMap<>();
        for (final Object entry : map.entrySet()) {
            if (!(((Map.Entry) entry).getKey() instanceof String)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            newMap.put((String) ((Map.Entry) entry).getKey(), JsonSerializer.toSerializable(((Map.Entry) entry).getValue()));
        }
        return newMap;
    }

    @SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
    @Override
    public final Object deserialize(final Object val, final Type type) {
        // Anything other than exactly class b, including a subclass, yields null rather than an
        // error.
        if (!val.getClass().equals(b.class)) {
            return null;
        }
        final b json = (b) val;
        // The map is created before the type checks, so an unsupported type can still fail first
        // inside newMap.
        final Map map = MapTypeAdapter.newMap(type);
        if (type instanceof ParameterizedType) {
            final ParameterizedType paramType = (ParameterizedType) type;
            final Type keyType = paramType.getActualTypeArguments()[0];
            final Type valueType = paramType.getActualTypeArguments()[1];
            // The key type must be String itself; a wildcard or type variable in the key position
            // is rejected.
            if (String.class != keyType) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            final Iterator iterator = json.a();
            while (iterator.hasNext()) {
                final String name = (String) iterator.next();
                // Values whose raw type TypeUtils.isSimpleType accepts are stored as read; all
                // others go through JsonDeserializer.fromObject with the declared value type.
                map.put(name, TypeUtils.isSimpleType(TypeUtils.rawType(valueType)) ?
                        json.a(name) : JsonDeserializer.fromObject(json.a(name), valueType));
            }
        } else {
            // A raw Map type has no value type to convert against, so it is refused.
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return map;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final boolean supports(final Class<?> type) {
        return Map.class.isAssignableFrom(type);
    }
}
