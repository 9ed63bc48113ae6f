/*
 * Passes simple values through unchanged when writing and, when reading, turns a value's text into
 * the requested primitive, box or string.
 */
package app.json.codec.type.adapter;

import java.lang.reflect.Type;
import java.math.BigDecimal;

import app.json.codec.type.util.TypeUtils;

/**
 * Type adapter for simple values: primitives, their boxes and strings.
 */
public final class ValueTypeAdapter implements TypeAdapter, ValueSerializer {

    @Override
    public final Object serialize(final Object obj) {
        return obj;
    }

    @Override
    public final Object deserialize(final Object val, final Type type) {
        final Class<?> cls = TypeUtils.rawType(type);
        final String text = val.toString();
        if (cls == String.class) {
            return text;
        } else if (cls == boolean.class || cls == Boolean.class) {
            // Boolean.valueOf is true only for "true" in any case; any other text reads as false.
            return Boolean.valueOf(text);
        } else if (cls == char.class || cls == Character.class) {
            // Only the first character is kept; empty text gives null, so the next adapter is
            // tried.
            return text.isEmpty() ? null : text.charAt(0);
        } else if (cls == void.class || cls == Void.class) {
            return null;
        }
        // Numbers go through BigDecimal so any numeric text parses: "3.7" read as int gives 3 and
        // "1e3" gives 1000, while non-numeric text throws NumberFormatException.
        final BigDecimal number = new BigDecimal(text);
        if (cls == int.class || cls == Integer.class) {
            return number.intValue();
        } else if (cls == long.class || cls == Long.class) {
            return number.longValue();
        } else if (cls == short.class || cls == Short.class) {
            return number.shortValue();
        } else if (cls == byte.class || cls == Byte.class) {
            return number.byteValue();
        } else if (cls == float.class || cls == Float.class) {
            return number.floatValue();
        }
        // Any other simple type falls back to double.
        return number.doubleValue();
    }

    @Override
    public final boolean supports(final Class<?> type) {
        return TypeUtils.isSimpleType(type);
    }
}
