/*
 * Wraps one reflected field, made accessible once at construction, and reads or writes it on given
 * objects. An IllegalAccessException becomes an unchecked IllegalArgumentException.
 */
package exam.support;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Reads and writes one field of objects by reflection.
 */
public final class FieldInfo {
    private final Field field;

    public FieldInfo(Field field) {
        this.field = field;
        // Done once here so later get and set calls skip access checks; this can throw if the
        // runtime refuses access.
        field.setAccessible(true);
    }

    public Field getField() {
        return field;
    }

    public Type getGenericType() {
        return field.getGenericType();
    }

    public Object getValue(Object obj) {
        try {
            return field.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setValue(Object obj, Object value) {
        try {
            field.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
