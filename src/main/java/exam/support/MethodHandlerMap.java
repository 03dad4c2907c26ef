/*
 * Registry of handlers looked up by their reflected Method, wrapped in a MethodKey for
 * registration, lookup and removal alike. The backing map stays null until the first register
 * call, so every reader treats null as empty.
 */
package exam.support;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Map of method handlers keyed by their method, created lazily on first registration.
 * Iteration yields handlers in order of insertion.
 */
public final class MethodHandlerMap implements Iterable<MethodHandler>{
    public LinkedHashMap<MethodKey, MethodHandler> handlers;

    public void register(MethodHandler handler) {
        if(handlers == null) {
            handlers = new LinkedHashMap<>();
        }
        // Registering another handler for the same method replaces the old one but keeps the key's
        // original iteration position.
        handlers.put(new MethodKey(handler.method()), handler);
    }

    public MethodHandler unregister(Method method) {
        return handlers != null ? handlers.remove(new MethodKey(method)) : null;
    }

    public MethodHandler find(Method method) {
        return handlers != null ? handlers.get(new MethodKey(method)) : null;
    }

    @Override
    public Iterator<MethodHandler> iterator() {
        return handlers != null
                ? handlers.values().iterator()
                : Collections.<MethodHandler>emptyList().iterator();
    }

    public boolean isEmpty() {
        return handlers == null || handlers.size() == 0;
    }

}
