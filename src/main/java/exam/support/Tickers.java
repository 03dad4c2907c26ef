/*
 * Static helper whose only method ignores both of its arguments.
 */
package exam.support;

public final class Tickers {

    // No-op.
    public static void setTimestamp(final LoadErrorPolicy errorPolicy, final long timestamp) {}

}
