package exam.support;

import java.util.AbstractList;

public abstract class IndexedList<E> extends AbstractList<E> implements MutableListMarker {
    public abstract int getCount();

    /** Removes the element at i and returns it. */
    public abstract E removeAt(int i);

    @Override
    public final E remove(int i) {
        return removeAt(i);
    }

    /**
     * Size comes only from getCount(), which must agree with the indices get and removeAt accept.
     */
    @Override
    public final int size() {
        return getCount();
    }
}
