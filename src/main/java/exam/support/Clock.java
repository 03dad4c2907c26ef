package exam.support;

/**
 * A source of time readings.
 */
public abstract class Clock {

    /** A reading in nanoseconds; only differences between readings are meaningful. */
    public abstract long nanoTime();
}
