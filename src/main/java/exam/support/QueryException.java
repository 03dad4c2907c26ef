package exam.support;

/**
 * Thrown when the supported versions cannot be queried.
 */
public class QueryException extends Exception {
    public QueryException(String message, Throwable cause) {
        super(message, cause);
    }
}
