/*
 * Stores booleans in a primitive array with a separate size, growing by about half when full, and
 * exposes them through the boxed List methods, which forward to primitive variants such as
 * addBoolean, getBoolean and setBoolean. Mutators call ensureMutable first, so EMPTY_LIST, made
 * immutable in the static block, rejects changes. Slots at or beyond size are spare capacity, not
 * elements. Bulk adds from another BooleanArrayList copy arrays directly instead of boxing.
 */
package exam.support;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * A list backed by an array of booleans with dynamic resizing.
 */
public final class BooleanArrayList extends BaseList<Boolean>
        implements ListUtils.MutableList, RandomAccess, ListMarker {

    /**
     * Shared empty instance; being immutable, callers cannot grow it.
     */
    public static final BooleanArrayList EMPTY_LIST = new BooleanArrayList(new boolean[0], 0);

    static {
        EMPTY_LIST.makeImmutable();
    }

    public boolean[] values;
    public int size;


    public BooleanArrayList() {
        // Default capacity of ten with no elements.
        this(new boolean[10], 0);
    }

    /**
     * The given array is used as is, not copied, and size must not exceed its length.
     */
    public BooleanArrayList(boolean[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public ListUtils.MutableList mutableCopyWithCapacity(int capacity) {
        // The new capacity must hold every current element; extra slots from copyOf are filled
        // with false.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new BooleanArrayList(Arrays.copyOf(values, capacity), size);
    }

    public void addBoolean(boolean element) {
        ensureMutable();
        if (size == values.length) {
            // Resize to 1.5x the size
            boolean[] newValues = new boolean[(size * 3) / 2 + 1];
            System.arraycopy(values, 0, newValues, 0, size);
            values = newValues;
        }
        values[size++] = element;
    }

    @Override
    public boolean add(Boolean element) {
        addBoolean(element);
        return true;
    }

    @Override
    public Boolean get(int index) {
        return getBoolean(index);
    }

    public boolean getBoolean(int index) {
        checkIndex(index);
        return values[index];
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    /**
     * Returns a short error message for a failed bounds check.
     */
    public final String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Boolean set(int index, Boolean element) {
        return setBoolean(index, element);
    }

    public boolean setBoolean(int index, boolean element) {
        ensureMutable();
        checkIndex(index);
        boolean previousValue = values[index];
        values[index] = element;
        return previousValue;
    }

    @Override
    public void add(int index, Boolean element) {
        insertBooleanAt(index, element);
    }

    public final void insertBooleanAt(int index, boolean element) {
        ensureMutable();
        // index may equal size, which appends.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }

        // With spare room the tail shifts right in place; otherwise both halves are copied into
        // the larger array around a gap at index, so each element moves once.
        if (size < values.length) {
            // Shift everything over to make room
            System.arraycopy(values, index, values, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            int newSize = (size * 3) / 2 + 1;
            boolean[] newValues = new boolean[newSize];

            // Copy the elements to the left of the index
            System.arraycopy(values, 0, newValues, 0, index);
            // Copy the elements to the right of the index
            System.arraycopy(values, index, newValues, index + 1, size - index);

            values = newValues;
        }

        values[index] = element;
        size++;
        modCount++;
    }

    @Override
    public boolean addAll(Collection<? extends Boolean> collection) {
        ensureMutable();

        ListUtils.checkNotNull(collection);

        // We specialize when adding another BooleanArrayList to avoid boxing elements.
        if (!(collection instanceof BooleanArrayList)) {
            // Other collections go through the boxed add path in the base class.
            return super.addAll(collection);
        }

        BooleanArrayList list = (BooleanArrayList) collection;
        if (list.size == 0) {
            return false;
        }

        // Checks that size + list.size fits in an int before computing it.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        // Grows to exactly the needed size, not by half.
        if (newSize > values.length) {
            values = Arrays.copyOf(values, newSize);
        }

        System.arraycopy(list.values, 0, values, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public boolean remove(Object o) {
        ensureMutable();
        // Removes only the first match; elements are boxed for equals, so only a Boolean argument
        // can match, and a null argument throws NullPointerException on a non-empty list.
        for (int i = 0; i < size; i++) {
            if (o.equals(values[i])) {
                System.arraycopy(values, i + 1, values, i, size - i - 1);
                size--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public Boolean remove(int index) {
        ensureMutable();
        checkIndex(index);
        boolean value = values[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(values, index + 1, values, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // Only the order of the bounds is checked; both must already lie within 0..size.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Other list types fall back to the base class comparison.
        if (!(o instanceof BooleanArrayList)) {
            return super.equals(o);
        }
        BooleanArrayList other = (BooleanArrayList) o;
        if (size != other.size) {
            return false;
        }

        // Only the first size entries count; spare capacity is ignored.
        final boolean[] arr = other.values;
        for (int i = 0; i < size; i++) {
            if (values[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Folds each element's hashBoolean with multiplier 31, starting from 1, so equal
            // contents give equal hashes.
            result = (31 * result) + ListUtils.hashBoolean(values[i]);
        }
        return result;
    }
}
