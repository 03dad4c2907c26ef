package exam.support;

/**
 * The value an {@link ApiResultTracker} holds.
 */
public final class HeldValue {
}
