package exam.support;

import android.view.View;

/**
 * View state helpers.
 */
public final class ViewCompat {
    private ViewCompat() {
    }

    /** Returns 1 when the view is attached to a window, else 0. */
    public static int getState(View view) {
        return view.isAttachedToWindow() ? 1 : 0;
    }
}
