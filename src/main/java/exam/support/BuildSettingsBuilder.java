package exam.support;

/**
 * Builds {@link BuildSettings}: debug, trace and cache off, no retries unless set.
 */
public class BuildSettingsBuilder {
    public boolean debugEnabled;
    public boolean traceEnabled;
    public boolean cacheEnabled;
    public int maxRetries;

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isTraceEnabled() {
        return traceEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public BuildSettings build() {
        return new BuildSettings(this);
    }
}
