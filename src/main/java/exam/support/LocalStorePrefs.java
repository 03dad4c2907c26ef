package exam.support;

/**
 * Whether the app's locales are stored by the app itself; off unless enabled.
 */
public final class LocalStorePrefs {
    public static volatile boolean enabled;

    private LocalStorePrefs() {
    }

    public static void setEnabled(boolean enabled) {
        LocalStorePrefs.enabled = enabled;
    }
}
