package exam.support;

import android.os.Build;

/**
 * Platform version checks.
 */
public final class VersionChecks {
    private VersionChecks() {
    }

    public static boolean isAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
