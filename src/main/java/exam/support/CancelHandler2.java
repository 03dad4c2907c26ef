package exam.support;

/**
 * Runs when the work it is attached to is cancelled.
 */
public interface CancelHandler2 {
    void invoke(Throwable cause);
}
