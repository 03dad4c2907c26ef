package exam.support;

/**
 * Policy of a loader.
 */
public class LoaderConfig {
    /**
     * Builds the policy; a default is not allowed unless set.
     */
    public static class LoaderConfigBuilder {
        public boolean allowDefault = false;

        public boolean allowsDefault() {
            return allowDefault;
        }
    }
}
