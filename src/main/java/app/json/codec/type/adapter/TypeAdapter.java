package app.json.codec.type.adapter;

import java.lang.reflect.Type;

/**
 * Type deserializer.
 */
public interface TypeAdapter {

    /**
     * Deserialize.
     *
     * @param json JSON value: an org.json.alipay array or object, or a simple value.
     * @param type Type to make.
     * @return The value, or {@code null} if this adapter can't make it from the given JSON.
     */
    Object deserialize(Object json, Type type);

    /**
     * Check if this adapter supports the given type.
     *
     * @param type Raw type.
     * @return {@code True} if this adapter can make the given type.
     */
    boolean supports(Class<?> type);
}
