package exam.support;

/**
 * Told of the lifecycle events of requests.
 */
public interface RequestSink {
    void start(Object tag, int priority, String id, Object options);

    void success(Object tag, String id, Object options);

    void error(Object tag, String id, Throwable throwable, Object options);

    void cancel(String id);
}
