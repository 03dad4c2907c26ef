package exam.support;

/**
 * What is known about the device for sizing caches.
 */
public final class DeviceInfo {
    public static final SizeCalculator SIZE_CALCULATOR = new SizeCalculator() {
    };

    private DeviceInfo() {
    }

    public static SizeCalculator getSizeCalculator() {
        return SIZE_CALCULATOR;
    }
}
