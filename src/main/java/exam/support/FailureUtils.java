/*
 * Turns a failed Outcome back into a thrown error; any other Outcome returns normally.
 */
package exam.support;

public final class FailureUtils {
    public static final void throwIfFailed(Outcome<?> outcome) {
        try {
            if (outcome instanceof FailedOutcome) {
                throw ((FailedOutcome) outcome).error;
            }
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw only satisfies the compiler and lets checked
            // errors escape undeclared.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
