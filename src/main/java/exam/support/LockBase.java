/*
 * Gives every subclass instance its own final Object, created at construction and held in lock.
 */
package exam.support;

public abstract class LockBase<T> {
    public final Object lock;

    public LockBase() {
    	super();
        this.lock = new Object();
    }
}
