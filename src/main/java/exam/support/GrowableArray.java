/*
 * Stores items by index in an AtomicReferenceArray that is replaced with a larger copy when a put
 * goes past the end. get returns null for any index beyond the current capacity.
 */
package exam.support;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray<T> {
    /**
     * Volatile so that a get that runs after a growing put sees the replacement array.
     */
    private volatile AtomicReferenceArray<T> array;

    public GrowableArray(int initialCapacity) {
        this.array = new AtomicReferenceArray(initialCapacity);
    }

    public final void put(int index, T item) {
        AtomicReferenceArray<T> array = this.array;
        int length = array.length();
        if (index < length) {
            array.set(index, item);
            return;
        }
        // Grows to at least index + 1 and at least double the length: with length 4, index 9 gives
        // max(10, 8) = 10 and index 5 gives max(6, 8) = 8.
        AtomicReferenceArray<T> newArray = new AtomicReferenceArray(MathUtils.max(index + 1, length * 2));
        for (int i = 0; i < length; i++) {
            newArray.set(i, array.get(i));
        }
        newArray.set(index, item);
        // The new array is published only after the old slots and the new item are copied in.
        this.array = newArray;
    }

    public final T get(int index) {
        AtomicReferenceArray<T> array = this.array;
        return index < array.length() ? array.get(index) : null;
    }

    public final int size() {
        // Reports capacity, not the number of items put.
        return this.array.length();
    }
}
