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

    @Override
    public String toString() {
        return "Dispatchers.Main[missing" + (cause != null ? ", cause=" + cause : "") + ']';
    }
}
