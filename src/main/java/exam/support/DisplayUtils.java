package exam.support;

import android.content.res.Resources;

/**
 * Conversions between density-independent pixels and pixels of the device screen.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
