package exam.support;

/**
 * The status line and header fields of a response.
 */
public interface ResponseHeader {
}
