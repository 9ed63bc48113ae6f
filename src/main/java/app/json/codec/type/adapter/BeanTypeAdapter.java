/*
 * Maps an object to a name-to-value map of its instance fields and back, through reflection. Both
 * directions walk the class and then each superclass up to Object, skipping static, transient and
 * synthetic fields; reading needs a no-argument constructor, of any access.
 */
package app.json.codec.type.adapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import app.json.codec.type.util.TypeUtils;
import org.json.alipay.b;

/**
 * Type adapter for beans: their fields, the superclasses' included. It takes any type, so it comes last.
 */
public final class BeanTypeAdapter implements TypeAdapter, ValueSerializer {

    @Override
    public final Object serialize(final Object obj) throws IllegalAccessException {
        // A TreeMap keeps the keys sorted by field name, so output order doesn't depend on
        // declaration order.
        final Map<String, Object> map = new TreeMap<>();
        for (Class<?> cls = obj.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (final Field field : cls.getDeclaredFields()) {
                // The subclass is visited first, so when a superclass declares a field of the same
                // name the subclass value wins.
                if (isData(field) && !map.containsKey(field.getName())) {
                    field.setAccessible(true);
                    final Object value = field.get(obj);
                    // Null fields are left out of the map instead of written as null.
                    if (value != null) {
                        map.put(field.getName(), JsonSerializer.toSerializable(value));
                    }
                }
            }
        }
        return map;
    }

    @Override
    public final Object deserialize(final Object obj, final Type type) {
        if (!obj.getClass().equals(b.class)) {
            return null;
        }
        final b json = (b) obj;
        try {
            final Constructor<?> constructor = TypeUtils.rawType(type).getDeclaredConstructor();
            constructor.setAccessible(true);
            final Object bean = constructor.newInstance();
            for (Class<?> cls = bean.getClass(); cls != Object.class; cls = cls.getSuperclass()) {
                for (final Field field : cls.getDeclaredFields()) {
                    if (isData(field) && json.b(field.getName())) {
                        field.setAccessible(true);
                        // The field's generic type is passed on, so a List<PageItem> field gets
                        // its elements made as PageItem.
                        field.set(bean, JsonDeserializer.fromObject(json.a(field.getName()), field.getGenericType()));
                    }
                }
            }
            return bean;
        } catch (final ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't make " + type, e);
        }
    }

    @Override
    public final boolean supports(final Class<?> type) {
        // Accepts every type, so it must stay last in the adapter lists or it would take types
        // meant for the others.
        return true;
    }

    private static boolean isData(final Field field) {
        return (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic();
    }
}
