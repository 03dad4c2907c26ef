/*
 * Maps values 0 to 5 onto 1 to 6, and any other value, such as -1 or 6, to 1.
 */
package exam.support;

public final class ValueLookup {

    public static int lookupValue(int value) {
        for (int i : new int[]{1, 2, 3, 4, 5, 6}) {
            if (i - 1 == value) {
                return i;
            }
        }
        return 1;
    }

}
