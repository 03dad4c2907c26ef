package exam.support;

/**
 * Where a response is written.
 */
public interface ResponseSink {
}
