/*
 * Maps type keys to JSON serializers and lazily builds a TypeIndex from that map. Every lookup and
 * registration holds the registry's lock. A newly added key clears the cached index so the next
 * getIndex rebuilds it, while getIndexOrCreate returns a cached index without locking. A static
 * set of classes, filled by the one-argument register, sits beside the per-instance map.
 */
package exam.support;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeRegistry {
    /**
     * Keys pair a class or generic type with a flag: registerClass and findByClass build keys with
     * true, and every other lookup and registration builds them with false.
     */
    public final HashMap<TypeKey, JsonSerializer<Object>> handlersByKey = new HashMap<>(64);
    public final AtomicReference<TypeIndex> cachedIndex = new AtomicReference<>();

    public final synchronized TypeIndex getIndex() {
        TypeIndex index = cachedIndex.get();
        if (index == null) {
            index = TypeIndex.create(handlersByKey);
            cachedIndex.set(index);
        }
        return index;
    }

    public JsonSerializer<Object> findByType(GenericType type) {
        synchronized (this) {
            TypeKey key = new TypeKey(type, false);
            return handlersByKey.get(key);
        }
    }

    public JsonSerializer<Object> findByClassUnbound(Class<?> clazz) {
        synchronized (this) {
            TypeKey key = new TypeKey(clazz, false);
            return handlersByKey.get(key);
        }
    }

    public void registerClass(Class<?> clazz, JsonSerializer<Object> handler) {
        synchronized (this) {
            TypeKey key = new TypeKey(clazz, true);
            JsonSerializer<Object> previous = handlersByKey.put(key, handler);
            
            // Only a new key resets the index; replacing the handler of an existing key leaves any
            // cached index in place.
            if (previous == null) {
                // Clear cached index so that it gets rebuilt when needed
                cachedIndex.set(null);
            }
        }
    }

    public JsonSerializer<Object> findByClass(Class<?> clazz) {
        synchronized (this) {
            TypeKey key = new TypeKey(clazz, true);
            return handlersByKey.get(key);
        }
    }

    public void registerType(GenericType type, JsonSerializer<Object> handler, RegistrationContext context) throws RegistrationException {
        synchronized (this) {
            TypeKey key = new TypeKey(type, false);
            JsonSerializer<Object> previous = handlersByKey.put(key, handler);
            
            if (previous == null) {
                // Clear cached index so that it gets rebuilt when needed
                cachedIndex.set(null);
            }
            
            // registerWith runs under the lock after the map already holds the handler, so an
            // exception here leaves the handler registered.
            if (handler instanceof Registrable) {
                ((Registrable) handler).registerWith(context);
            }
        }
    }

    public void register(Class<?> clazz, GenericType type, JsonSerializer<Object> handler, RegistrationContext context) throws RegistrationException {
        synchronized (this) {
            // Register for class
            TypeKey classKey = new TypeKey(clazz, false);
            JsonSerializer<Object> previousClass = handlersByKey.put(classKey, handler);
            
            // Register for type
            TypeKey typeKey = new TypeKey(type, false);
            JsonSerializer<Object> previousType = handlersByKey.put(typeKey, handler);
            
            // The index is reset if either key was new, for example when the class was already
            // mapped but the type was not.
            if (previousClass == null || previousType == null) {
                // Clear cached index so that it gets rebuilt when needed
                cachedIndex.set(null);
            }
            
            if (handler instanceof Registrable) {
                ((Registrable) handler).registerWith(context);
            }
        }
    }

    public TypeIndex getIndexOrCreate() {
        // A cached index is returned without taking the lock; only a missing one goes through
        // synchronized getIndex.
        TypeIndex index = cachedIndex.get();
        if (index != null) {
            return index;
        }
        return getIndex();
    }

    /** Classes registered for JSON mapping by {@link #register(Class)}. */
    public static final Set<Class<?>> registeredClasses = ConcurrentHashMap.newKeySet();

    /** Registers {@code clazz} as a class that is mapped to and from JSON. */
    public static void register(Class<?> clazz) {
        // Touches only the static set shared by all registries; the handler map and index stay
        // unchanged.
        registeredClasses.add(clazz);
    }
}
