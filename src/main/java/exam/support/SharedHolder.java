package exam.support;

/**
 * Holds a shared static instance.
 */
public final class SharedHolder {

    /**
     * Public, mutable and static, so it is null until something assigns it.
     */
    public static ThreadUtils config;
}
