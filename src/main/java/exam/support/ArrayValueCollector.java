package exam.support;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the values of array fields one by one, and sets each field to an array of them at the
 * end.
 */
public final class ArrayValueCollector {
    public final Object destination;
    private final Map<Field, Class<?>> componentTypes = new LinkedHashMap<>();
    private final Map<Field, List<Object>> values = new LinkedHashMap<>();

    public ArrayValueCollector(Object destination) {
        this.destination = destination;
    }

    /** Adds {@code value} to the array of {@code field}, whose component type is {@code componentType}. */
    public void put(Field field, Class<?> componentType, Object value) {
        List<Object> list = values.get(field);
        if (list == null) {
            list = new ArrayList<>();
            values.put(field, list);
            componentTypes.put(field, componentType);
        }
        list.add(value);
    }

    /** Sets every collected field to an array of its values, in the order they were put. */
    public void applyAll() {
        for (Map.Entry<Field, List<Object>> entry : values.entrySet()) {
            List<Object> list = entry.getValue();
            Object array = Array.newInstance(componentTypes.get(entry.getKey()), list.size());
            for (int i = 0; i < list.size(); i++) {
                Array.set(array, i, list.get(i));
            }
            try {
                entry.getKey().setAccessible(true);
                entry.getKey().set(destination, array);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
