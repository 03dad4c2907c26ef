package exam.support;

import android.graphics.drawable.Drawable;

/**
 * Checks of arguments and state, and release of drawables that are dropped.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Returns the index, or throws IndexOutOfBoundsException when it is not below size. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** Detaches the drawable from its callback and its views, if there is one. */
    public static void release(Drawable drawable) {
        if (drawable != null) {
            drawable.setCallback(null);
            drawable.setVisible(false, false);
        }
    }
}
