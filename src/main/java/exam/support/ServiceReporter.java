package exam.support;

/**
 * Told of a service event with a code and a message.
 */
public interface ServiceReporter {
    void report(int code, String message);
}
