package exam.support;

/**
 * A call that is either active or not.
 */
public abstract class BaseCall {
    public abstract boolean isActive();
}
