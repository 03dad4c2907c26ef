package exam.support;

/**
 * A map field of a message.
 */
public final class Container {
    private Container() {
    }

    /** The default key and value of a map field's entries. */
    public static final class Slot<K, V> {
        public final K defaultKey;
        public final V defaultValue;

        public Slot(K defaultKey, V defaultValue) {
            this.defaultKey = defaultKey;
            this.defaultValue = defaultValue;
        }
    }
}
