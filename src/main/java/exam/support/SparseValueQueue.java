/*
 * Keeps values keyed by ascending integer index, each covering indexes from its key up to the next
 * key, and finds the value that covers a given index. Every value leaving the queue, whether
 * replaced, trimmed or cleared, goes to the consumer first. readIndex caches the last looked-up
 * position (-1 when empty), so get walks from there.
 */
package exam.support;

import android.util.SparseArray;

public final class SparseValueQueue<V>
    {
    public final Consumer<V> consumer;
    public final SparseArray<V> values;
    public int readIndex;

    public SparseValueQueue(Consumer<V> consumer)
        {
        this.values = new SparseArray<>();
        this.consumer = consumer;
        this.readIndex = -1;
        }

    public V peekLast()
        {
        return this.values.valueAt(this.values.size() - 1);
        }

    /**
     * Returns the value with the greatest key at or below index, or the first value if index is
     * below every key; keys 0, 10, 20 with index 15 give the value for 10. Requires a non-empty
     * queue.
     */
    public V get(int index)
        {
        if(this.readIndex == -1)
            {
            this.readIndex = 0;
            }

        while(this.readIndex > 0 && index < this.values.keyAt(this.readIndex))
            --this.readIndex;

        while(this.readIndex < this.values.size() - 1 && index >= this.values.keyAt(this.readIndex + 1))
            ++this.readIndex;

        return this.values.valueAt(this.readIndex);
        }

    /**
     * Keys must not decrease. An equal key passes the old last value to the consumer before append
     * replaces it.
     */
    public void append(int keyIndex, V value)
        {
        if(this.readIndex == -1)
            {
            Assertions.checkState(this.values.size() == 0);
            this.readIndex = 0;
            }

        int i;
        if(this.values.size() > 0)
            {
            i = this.values.keyAt(this.values.size() - 1);
            boolean pos = keyIndex >= i;
            Assertions.checkArgument(pos);
            if(i == keyIndex)
                {
                this.consumer.accept(this.values.valueAt(this.values.size() - 1));
                }
            }

        this.values.append(keyIndex, value);
        }

    /**
     * Removes from the end every value keyed above lastReadIndex, then clamps readIndex.
     */
    public void removeAfter(int lastReadIndex)
        {
        for(int i = this.values.size() - 1; i >= 0 && lastReadIndex < this.values.keyAt(i); --i)
            {
            this.consumer.accept(this.values.valueAt(i));
            this.values.removeAt(i);
            }

        this.readIndex = this.values.size() > 0 ? Math.min(this.readIndex, this.values.size() - 1) : -1;
        }

    public void clear()
        {
        for(int i = 0; i < this.values.size(); ++i)
            {
            this.consumer.accept(this.values.valueAt(i));
            }

        this.readIndex = -1;
        this.values.clear();
        }

    /**
     * Removes leading values while the next key is at or below lastReadIndex, keeping the value
     * that covers it; keys 0, 10, 20 with 12 leave 10 and 20. i stays 0 because removeAt shifts
     * the rest down.
     */
    public void removeBefore(int lastReadIndex)
        {
        for(int i = 0; i < this.values.size() - 1 && lastReadIndex >= this.values.keyAt(i + 1); )
            {
            this.consumer.accept(this.values.valueAt(i));
            this.values.removeAt(i);
            if(this.readIndex > 0)
                {
                --this.readIndex;
                }
            }

        }

    public boolean isEmpty()
        {
        return this.values.size() == 0;
        }
    }
