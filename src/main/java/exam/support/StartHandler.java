package exam.support;

/**
 * Starts a {@link LifecycleOwner}.
 */
public interface StartHandler {
    void dispatchStart(LifecycleOwner lifecycleOwner);
}
