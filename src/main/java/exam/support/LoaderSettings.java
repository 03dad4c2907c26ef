/*
 * Collects loader settings from a LoaderBuilder and a LoaderConfigBuilder when the object is
 * constructed. The retry limit and the delay are copied straight from the builder. The flag and
 * the default permission are also combined with outside conditions. The builder starts at a
 * 5-second delay, zero retries and both booleans off.
 */
package exam.support;

public class LoaderSettings {
    public final int retryLimit;
    public final boolean flagEnabled;
    public final int delaySeconds;
    public boolean allowDefault;

    public static class LoaderBuilder {
        public int delaySeconds = 5;
        public int retryLimit = 0;
        public boolean flagEnabled = false;
        public boolean allowDefault = false;

        public final LoaderConfig.LoaderConfigBuilder policyBuilder;
        public LoaderBuilder(LoaderConfig.LoaderConfigBuilder okHttpClient) {
            this.policyBuilder = okHttpClient;
        }
        public LoaderSettings build() {
            LoaderSettings loaderSettings = new LoaderSettings(this, policyBuilder);

            return loaderSettings;
        }
    }

    public LoaderSettings(LoaderBuilder builder, LoaderConfig.LoaderConfigBuilder policyBuilder) {
        this.retryLimit = builder.retryLimit;
        // The flag only takes effect when the environment supports it.
        this.flagEnabled = builder.flagEnabled && Env.featureAvailable;
        // Both sources must agree. For example, a builder with allowDefault true and a config
        // whose allowsDefault() returns false yields false. The config is always queried first.
        this.allowDefault = policyBuilder.allowsDefault() && builder.allowDefault;
        this.delaySeconds = builder.delaySeconds;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public boolean getAllowDefault(){ return allowDefault; }

    public int getDelaySeconds() {
        return delaySeconds;
    }

    public boolean getFlagEnabled() {
        return flagEnabled;
    }

}
