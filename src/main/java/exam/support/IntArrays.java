/*
 * Linear search that returns true at the first element equal to the value.
 */
package exam.support;

/**
 * int array helpers.
 */
public final class IntArrays {

    private IntArrays() {
    }

    public static boolean contains(int[] array, int value) {
        for (int element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }
}
