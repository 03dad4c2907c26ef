package exam.support;

/**
 * Holds the marker that a suspending call returns when it did not finish yet.
 */
public final class SuspendState {
    private static final Object COROUTINE_SUSPENDED = new Object() {
        @Override
        public String toString() {
            return "COROUTINE_SUSPENDED";
        }
    };

    private SuspendState() {
    }

    public static Object getCoroutineSuspended() {
        return COROUTINE_SUSPENDED;
    }
}
