package exam.support;

import java.util.AbstractList;

public abstract class IndexedList<E> extends AbstractList<E> implements MutableListMarker {
    public abstract int getCount();

    public abstract E getItem(int i);

    @Override
    public final E remove(int i) {
        return getItem(i);
    }

    /**
     * Size comes only from getCount(), which must agree with the indices getItem accepts.
     */
    @Override
    public final int size() {
        return getCount();
    }
}
