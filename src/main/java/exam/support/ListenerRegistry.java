/*
 * Holds the key type for registered listeners, which pairs a listener object with its type string.
 */
package exam.support;

/**
 * Registered listeners, each known by a key.
 */
public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    /** The key of one registered listener. */
    public static final class Key {
        public final Object listener;
        public final String type;

        public Key(Object listener, String type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            // The listener is compared by reference, not by equals, so two equal but distinct
            // listener objects give distinct keys.
            return o instanceof Key && listener == ((Key) o).listener && HashUtil.equal(type, ((Key) o).type);
        }

        @Override
        public int hashCode() {
            // identityHashCode matches the reference comparison in equals, and a null type adds 0.
            return System.identityHashCode(listener) * 31 + (type == null ? 0 : type.hashCode());
        }
    }
}
