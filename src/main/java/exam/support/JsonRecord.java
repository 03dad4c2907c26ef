package exam.support;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object: values of keys with a {@link JsonKey} field go to that field, the others are kept
 * in {@link #unknownKeys}.
 */
public class JsonRecord implements Cloneable {
    public Map<String, Object> unknownKeys = new LinkedHashMap<>();

    /** Sets the value of {@code name}; returns this record. */
    public JsonRecord putValue(String name, Object value) {
        FieldInfo field = ClassFields.of(getClass()).getFieldInfo(name);
        if (field != null) {
            field.setValue(this, value);
        } else {
            unknownKeys.put(name, value);
        }
        return this;
    }

    /** A shallow copy; the copy has its own map of unknown keys. */
    @Override
    public JsonRecord clone() {
        try {
            JsonRecord copy = (JsonRecord) super.clone();
            copy.unknownKeys = new LinkedHashMap<>(unknownKeys);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
