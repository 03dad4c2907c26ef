package exam.support;

/**
 * Receives the value of a finished task.
 */
public interface TaskCallback {
    void onValue(Object value);
}
