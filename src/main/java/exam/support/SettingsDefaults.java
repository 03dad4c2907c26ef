package exam.support;

/**
 * The default {@link Settings} of {@link ConnectionConfig.Builder}.
 */
public final class SettingsDefaults {

    public static final class Builder {
        /** Settings with no values set. */
        public Settings build() {
            return new Settings();
        }
    }
}
