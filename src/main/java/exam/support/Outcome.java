package exam.support;

/**
 * The outcome of a piece of work; a failure is a {@link FailedOutcome}.
 */
public abstract class Outcome<T> {
}
