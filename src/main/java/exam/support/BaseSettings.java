package exam.support;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named settings values.
 */
public class BaseSettings implements Cloneable {
    public Map<String, Object> values = new LinkedHashMap<>();

    /** Sets {@code key} to {@code value}; returns these settings. */
    public BaseSettings put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    /** A copy with its own map of values. */
    @Override
    public BaseSettings clone() {
        try {
            BaseSettings copy = (BaseSettings) super.clone();
            copy.values = new LinkedHashMap<>(values);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
