package exam.support;

/**
 * A set of elements, each stored under its own {@link Key}, that travels with a coroutine.
 */
public interface ContextBase {
    /** Returns the element stored under {@code key}, or null if there is none. */
    <E> E get(Key<E> key);

    /**
     * Returns a context with the elements of both; on the same key the element of {@code other}
     * wins.
     */
    default ContextBase plus(ContextBase other) {
        if (other == EmptyContext.INSTANCE) {
            return this;
        }
        return this == EmptyContext.INSTANCE ? other : new Combined(this, other);
    }

    /** Key of an element; the type parameter is the element's type. */
    interface Key<E> {
    }

    /** Creates the state that a context keeps for one kind of user. */
    interface Factory<T> {
    }

    /** Collects the elements of a context that is being built. */
    interface Builder {
    }

    /** Two contexts joined by {@link #plus}; lookups try the right one first. */
    final class Combined implements ContextBase {
        public final ContextBase left;
        public final ContextBase right;

        public Combined(ContextBase left, ContextBase right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public <E> E get(Key<E> key) {
            E element = right.get(key);
            return element != null ? element : left.get(key);
        }
    }
}
