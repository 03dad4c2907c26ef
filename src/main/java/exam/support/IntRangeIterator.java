/*
 * Yields ints from first toward an inclusive end by a fixed positive or negative step, returning
 * end only when a step lands on it exactly.
 */
package exam.support;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends AbstractIntIterator {
    public final int end;
    public final int step;
    public boolean hasMore;
    public int next;

    public IntRangeIterator(int first, int end, int step) {
        this.step = step;
        this.end = end;
        if (step > 0) {
            this.hasMore = first <= end;
        } else {
            this.hasMore = first >= end;
        }
        this.next = this.hasMore ? first : end;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        if (value == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            // Long arithmetic keeps value + step from wrapping past the int range; e.g. 0 to 5 by
            // 2 yields 0, 2, 4, then stops because 6 passes 5.
            long following = (long) value + this.step;
            if (this.step > 0 ? following > this.end : following < this.end) {
                this.hasMore = false;
                this.next = this.end;
            } else {
                this.next = (int) following;
            }
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }
}
