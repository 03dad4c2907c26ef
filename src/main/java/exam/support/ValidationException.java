/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package exam.support;

public class ValidationException extends RuntimeException {
    public ValidationException(String msg) {
        super(msg);
    }
}
