package app.json.codec.type.adapter;

/**
 * Type serializer.
 */
public interface ValueSerializer {

    /**
     * Serialize.
     *
     * @param obj Object to serialize.
     * @return Serialized object.
     * @throws IllegalAccessException If access denied.
     */
    Object serialize(Object obj) throws IllegalAccessException;

    /**
     * Check if this serializer supports the given type.
     *
     * @param type Type.
     * @return {@code True} if this serializer can handle the given type.
     */
    boolean supports(Class<?> type);
}
