package exam.support;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose subclass computes each element on demand in {@link #computeNext()}, and calls
 * {@link #endOfData()} when there are no more. Removal is not supported.
 */
public abstract class ComputingIterator<T> implements Iterator<T> {
    private static final int READY = 0;
    private static final int NOT_READY = 1;
    private static final int DONE = 2;

    private int state = NOT_READY;
    private T next;

    protected abstract T computeNext();

    /** Called by computeNext to end the iteration; its result is only there to be returned. */
    protected final T endOfData() {
        state = DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        if (state == NOT_READY) {
            next = computeNext();
            if (state != DONE) {
                state = READY;
            }
        }
        return state == READY;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = NOT_READY;
        T result = next;
        next = null;
        return result;
    }
}
