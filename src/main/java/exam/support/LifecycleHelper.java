package exam.support;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The listeners an API client holds for its lifetime; {@link #clear} lets them go.
 */
public final class LifecycleHelper {
    public final Set<Object> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public void clear() {
        listeners.clear();
    }
}
