package exam.support;

/**
 * How a chart animation runs: its duration in ms.
 */
public class ChartConfig {
    public final long durationMs;

    public ChartConfig(long durationMs) {
        this.durationMs = durationMs;
    }
}
