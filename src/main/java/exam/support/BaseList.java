package exam.support;

import java.util.AbstractList;

/**
 * A list that is mutable until {@link #makeImmutable()} is called; subclasses call
 * {@link #ensureMutable()} before each change.
 */
public abstract class BaseList<E> extends AbstractList<E> {
    private boolean isMutable = true;

    public void makeImmutable() {
        isMutable = false;
    }

    /** Throws UnsupportedOperationException if the list was made read-only. */
    protected void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
