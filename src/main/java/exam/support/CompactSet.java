package exam.support;

import androidx.collection.ArraySet;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * A set kept in arrays (an {@link ArraySet}), for the few elements it holds.
 */
public final class CompactSet<E> extends AbstractSet<E> {
    private final ArraySet<E> elements = new ArraySet<>();

    @Override
    public boolean add(E e) {
        return elements.add(e);
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
