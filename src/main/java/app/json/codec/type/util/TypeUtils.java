/*
 * Resolves a reflective Type to its Class and tells whether a class is a primitive, a boxed
 * primitive, String or Void, for example to decide how a value is coded.
 */
package app.json.codec.type.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Type helpers.
 */
public final class TypeUtils {

    private static final Set<Class<?>> SIMPLE = new HashSet<>(Arrays.asList(String.class, Boolean.class,
            Character.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class, Void.class));

    public static Class<?> rawType(final Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        // List<String> yields List.class; generic arrays, wildcards and type variables fall
        // through to the exception below.
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        throw new IllegalArgumentException("Unsupported type: " + type);
    }

    public static boolean isSimpleType(final Class<?> type) {
        return type.isPrimitive() || SIMPLE.contains(type);
    }
}
