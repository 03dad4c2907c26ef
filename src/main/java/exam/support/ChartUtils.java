/*
 * Converts dp to pixels by the system display density: 10 dp at density 2 gives 20 pixels.
 */
package exam.support;

import android.content.res.Resources;

/**
 * Unit conversions of the charts.
 */
public final class ChartUtils {
    private ChartUtils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
