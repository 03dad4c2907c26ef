package exam.support;

/**
 * Stands in for the main dispatcher when none could be loaded; using it throws.
 */
public final class MissingDispatcher extends MainDispatcher {
    public final Throwable cause;
    public final String errorHint;

    public MissingDispatcher(Throwable cause, String errorHint) {
        this.cause = cause;
        this.errorHint = errorHint;
    }

    /** Always throws IllegalStateException, caused by the loading failure if any. */
    @Override
    public void dispatch(Runnable block) {
        String message = "Module with the Main dispatcher is missing"
                + (errorHint != null ? ". " + errorHint : "");
        throw new IllegalStateException(message, cause);
    }

    @Override
    public String toString() {
        return "Dispatchers.Main[missing" + (cause != null ? ", cause=" + cause : "") + ']';
    }
}
