package exam.support;

/**
 * One logged event inside a {@link LogEvent}.
 */
public class LogEntry {
}
