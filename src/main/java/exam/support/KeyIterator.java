/*
 * Read-only iterator over the keys of the map KeyedStore.getMap returns for the store, captured at
 * construction; remove always throws UnsupportedOperationException.
 */
package exam.support;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public final KeyedStore source;
    public Iterator<?> keyIterator;

    public KeyIterator(KeyedStore store) {
        this.source = store;
        this.keyIterator = KeyedStore.getMap(store).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.keyIterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
