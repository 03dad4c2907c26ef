package exam.support;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the device.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** True on devices where Play Services APIs are not used: wearables and Android Auto builds. */
    public static boolean isRestricted(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_WATCH)
                || pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE);
    }
}
