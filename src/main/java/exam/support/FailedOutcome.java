package exam.support;

/**
 * An outcome that ended with {@link #error}.
 */
public final class FailedOutcome extends Outcome<Object> {
    public final Throwable error;

    public FailedOutcome(Throwable error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "Failure(" + error + ')';
    }
}
