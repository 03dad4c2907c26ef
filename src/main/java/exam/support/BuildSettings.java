/*
 * Immutable snapshot of debug, trace, retry and cache settings copied from a builder; a default
 * instance is built once when the class loads.
 */
package exam.support;

public class BuildSettings
{
    public static BuildSettings instance = builder().build();
    public final boolean enableDebug,enableTrace;
    public final int maxRetries;
    public final boolean enableCache;
    /**
     * Reads each value from the builder once, so later builder changes don't reach this object.
     */
    public BuildSettings(BuildSettingsBuilder builder)
    {
        this.enableDebug = builder.isDebugEnabled();
        this.enableTrace = builder.isTraceEnabled();
        this.maxRetries = builder.getMaxRetries();
        this.enableCache = builder.isCacheEnabled();
    }

    public static BuildSettingsBuilder builder()
    {
        return new BuildSettingsBuilder();
    }
}
