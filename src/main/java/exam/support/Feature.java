package exam.support;

/**
 * Waits for a sign-in round to complete.
 */
public interface Feature {
    void onComplete();
}
