package exam.support;

import java.util.Iterator;

/**
 * Iterator over primitive ints; {@link #next()} boxes what {@link #nextInt()} gives. Removal is
 * not supported.
 */
public abstract class AbstractIntIterator implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
