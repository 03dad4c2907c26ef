package exam.support;

/**
 * Something that can be started, stopped and released.
 */
public interface Lifecycle {
    void start();

    void stop();

    /** Frees what it holds; it is not started again afterwards. */
    void release();
}
