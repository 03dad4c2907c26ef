package exam.support;

import java.util.Map;

/**
 * Logs the start and the outcome of named events; params may be null.
 */
public interface EventLogger {
    /** Whether details are logged for the key, so callers only build them then. */
    boolean isLoggable(String eventKey);

    void logStart(String eventKey, String eventName);

    void logSuccess(String eventKey, String eventName, Map<String, String> params);

    void logCancel(String eventKey, String eventName, Map<String, String> params);

    void logFailure(String eventKey, String eventName, Exception exception, Map<String, String> params);
}
