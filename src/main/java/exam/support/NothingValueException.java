package exam.support;

/**
 * Thrown where code can never arrive, after a call that always throws.
 */
public final class NothingValueException extends RuntimeException {
    public NothingValueException() {
    }
}
