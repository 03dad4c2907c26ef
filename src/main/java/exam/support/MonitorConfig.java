package exam.support;

/**
 * The settings of a {@link MonitorImpl}; the default has none.
 */
public class MonitorConfig {
}
