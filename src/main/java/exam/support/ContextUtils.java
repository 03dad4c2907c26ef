/*
 * Looks up the calling application's own ApplicationInfo from the package manager, asking for the
 * manifest meta-data as well.
 */
package exam.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Context helpers.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The application's info with its manifest meta-data. */
    public static ApplicationInfo getApplicationInfo(Context context) throws PackageManager.NameNotFoundException {
        // Without GET_META_DATA the metaData bundle of the returned info is left null.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
    }
}
