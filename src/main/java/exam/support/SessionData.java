package exam.support;

/**
 * One kind of data of a session; each kind is a direct subclass with a no-argument constructor.
 */
public abstract class SessionData {

    /** Copies this data into the target of the same kind. */
    public abstract void mergeInto(SessionData target);
}
