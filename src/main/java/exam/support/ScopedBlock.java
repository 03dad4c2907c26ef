package exam.support;

/**
 * A suspending block run with a receiver (usually the scope). It returns its value, or
 * {@link SuspendState#getCoroutineSuspended()} when it will resume the continuation later.
 */
public interface ScopedBlock<R, C, T> {
    T invoke(R receiver, C continuation);
}
