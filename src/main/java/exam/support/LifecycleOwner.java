package exam.support;

/**
 * Something with a lifecycle that can be told to start.
 */
public interface LifecycleOwner {
    void onStart();
}
