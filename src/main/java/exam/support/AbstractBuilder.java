package exam.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the parameters of a hit; subclasses add typed setters.
 *
 * @param <T> the builder's own type
 */
public class AbstractBuilder<T extends AbstractBuilder<T>> {
    public final Map<String, String> map = new HashMap<>();

    /** Sets a parameter; a null name is ignored. */
    @SuppressWarnings("unchecked")
    public final T put(String paramName, String paramValue) {
        if (paramName != null) {
            map.put(paramName, paramValue);
        }
        return (T) this;
    }
}
