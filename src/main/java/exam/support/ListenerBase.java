package exam.support;

/**
 * Receives a pending result.
 */
public abstract class ListenerBase {
    public abstract void dispatch(ResultParcel parcel);
}
