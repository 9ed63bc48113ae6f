/*
 * Writes a Date as its epoch milliseconds and reads it back from a number or from numeric text.
 */
package app.json.codec.type.adapter;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Type adapter for dates, as milliseconds since the epoch.
 */
public final class DateTypeAdapter implements TypeAdapter, ValueSerializer {

    @Override
    public final Object serialize(final Object obj) {
        return ((Date) obj).getTime();
    }

    @Override
    public final Object deserialize(final Object val, final Type type) {
        // Fractional numbers are truncated by longValue; text like "2.5" fails Long.parseLong with
        // NumberFormatException.
        return new Date(val instanceof Number ? ((Number) val).longValue() : Long.parseLong(val.toString()));
    }

    @Override
    public final boolean supports(final Class<?> type) {
        return Date.class.isAssignableFrom(type);
    }
}
