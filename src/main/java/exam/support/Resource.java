package exam.support;

/**
 * A loaded value that can be given back when it is no longer needed.
 *
 * @param <Z> the type of the value
 */
public interface Resource<Z> {
    Z get();

    /**
     * Releases the value; the resource must not be used afterwards.
     */
    void recycle();
}
