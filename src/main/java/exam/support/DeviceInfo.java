package exam.support;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the device.
 */
public final class DeviceInfo {
    public static final SizeCalculator SIZE_CALCULATOR = new SizeCalculator() {
    };

    private DeviceInfo() {
    }

    /** True on devices where Play Services APIs are not used: wearables and Android Auto builds. */
    public static boolean isRestricted(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_WATCH)
                || pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE);
    }

    /** How much memory cached frames may take on this device. */
    public static SizeCalculator getSizeCalculator() {
        return SIZE_CALCULATOR;
    }
}
