package exam.support;

/**
 * A value with a count of the references to it; the releaser gets the value when the count
 * drops to 0.
 */
public class ReferenceHolder<T> {
    public T value;
    public int refCount;
    public final Releaser<T> releaser;

    public ReferenceHolder(T value, Releaser<T> releaser) {
        this.value = Preconditions2.checkNotNull(value);
        this.releaser = Preconditions2.checkNotNull(releaser);
        this.refCount = 1;
    }

    public synchronized T get() {
        return value;
    }

    public synchronized void addReference() {
        Preconditions2.checkState(refCount > 0);
        refCount++;
    }

    /** Drops one reference; the last one releases the value. */
    public void deleteReference() {
        T released;
        synchronized (this) {
            Preconditions2.checkState(refCount > 0);
            refCount--;
            if (refCount > 0) {
                return;
            }
            released = value;
            value = null;
        }
        releaser.release(released);
    }
}
