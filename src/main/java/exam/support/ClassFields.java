/*
 * Maps the JsonKey-annotated instance fields of a class and its superclasses to their keys,
 * building each class's map once and caching it. The constructor walks from the class up to, but
 * not including, Object, skipping static and unannotated fields; a subclass field wins a duplicate
 * key because it is seen first.
 */
package exam.support;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The {@link JsonKey} fields of a class and its superclasses, by key.
 */
public final class ClassFields {
    /**
     * Keyed by the class that was asked for, so each subclass gets its own map even when fields
     * come from a shared superclass.
     */
    private static final Map<Class<?>, ClassFields> CACHE = new ConcurrentHashMap<>();

    private final Map<String, FieldInfo> fields = new HashMap<>();

    private ClassFields(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                JsonKey key = field.getAnnotation(JsonKey.class);
                if (key == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // A key of "##default" means the field's own name is used as key.
                String name = "##default".equals(key.value()) ? field.getName() : key.value();
                if (!fields.containsKey(name)) {
                    fields.put(name, new FieldInfo(field));
                }
            }
        }
    }

    public static ClassFields of(Class<?> cls) {
        ClassFields info = CACHE.get(cls);
        if (info == null) {
            info = new ClassFields(cls);
            CACHE.put(cls, info);
        }
        return info;
    }

    /** The field of {@code name}, or null if the class has none. */
    public FieldInfo getFieldInfo(String name) {
        return fields.get(name);
    }
}
