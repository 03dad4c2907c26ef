/*
 * Integer-array helpers that sum values, take exclusive prefix sums, replace small values, find a
 * floor index by binary search, format sizes and read a bitmap's allocation size.
 */
package exam.support;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import java.util.Arrays;

public class IntArrayUtils {

    public int sum(int[] values) {
        int sum = 0;
        for (int i = 0; i < values.length; i++) {
            // An empty array gives 0; overflow wraps silently.
            sum += values[i];
        }
        return sum;
    }

    /**
     * Below 1024 the value is printed as-is with KB. Above that, frac is remainder/100, at most
     * 9, so 1536 gives "1.5MB" and 2047 gives "1.9MB".
     */
    public void formatSize(StringBuilder buf, int bytes) {

        if (bytes < 1024) {
            buf.append(bytes);
            buf.append("KB");
            return;
        }

        int whole = bytes / 1024;
        int frac = Math.min((bytes % 1024) / 100, 9);
        buf.append(whole);
        buf.append(".");
        buf.append(frac);
        buf.append("MB");
    }

    public void replaceSmallValues(int[] values) {
        for (int i = 0; i < values.length; i++) {
            // Negative values count as small too, so anything up to 10 becomes 100.
            if (values[i] < 11) {
                values[i] = 100;
            }
        }
    }

    public int[] prefixSums(int[] values) {
        int[] result = new int[values.length];
        int sum = 0;
        for (int i = 0; i < values.length; i++) {
            // Each slot holds the sum of the elements before it, so {3, 4, 5} gives {0, 3, 7} and
            // the last element is never added.
            result[i] = sum;
            sum += values[i];
        }
        return result;
    }

    public int findInsertionIndex(int[] values, int value) {
        // The array must be sorted ascending. For {10, 20, 30} and 25 the search returns -3,
        // giving insertion point 2 and result 1; a value below every element gives -1.
        int idx = Arrays.binarySearch(values, value);
        if (idx < 0) {
            // Not found: the index just before the insertion point.
            idx = -idx - 1 - 1;
        }
        return idx;
    }

    /**
     * The lint warning for a newer API is suppressed, so callers must run where
     * getAllocationByteCount exists.
     */
    @SuppressLint("NewApi")
    public int getAllocationSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
