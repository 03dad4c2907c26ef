package exam.support;

/**
 * {@link StartHandler} that starts the given owner.
 */
public class LifecycleStarter implements StartHandler {

    /**
     * Calls onStart directly, with no check of the owner's current state.
     */
    @Override
    public void dispatchStart(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.onStart();
    }
}
