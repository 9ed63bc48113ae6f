/*
 * Converts enum constants to their declared names and back, and claims any class that is Enum or
 * extends it.
 */
package app.json.codec.type.adapter;

import java.lang.reflect.Type;

/**
 * Type adapter for all enums.
 */
public final class EnumTypeAdapter implements TypeAdapter, ValueSerializer {

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public final Object serialize(final Object object) {
        return ((Enum) object).name();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public final Object deserialize(final Object val, final Type type) {
        // Matching is by exact constant name, so a value naming no constant makes Enum.valueOf
        // throw IllegalArgumentException.
        return Enum.valueOf((Class) type, val.toString());
    }

    @Override
    public final boolean supports(final Class<?> type) {
        return Enum.class.isAssignableFrom(type);
    }
}
