package exam.support;

/**
 * Receives the steps of a nested scroll; the sub-interfaces add the steps they handle.
 */
public interface NestedScrollCallback {
}
