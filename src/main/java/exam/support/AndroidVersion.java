package exam.support;

import android.os.Build;

/**
 * Platform version checks.
 */
public final class AndroidVersion {
    private AndroidVersion() {
    }

    /** Whether the platform is Android 13 (API 33) or later, where the system keeps app locales. */
    public static boolean isAtLeastApi33() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
