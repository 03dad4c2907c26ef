package exam.support;

/**
 * Holds the {@link Flags} of one service connection for the tasks that change them.
 */
public class Config2 {
    public final Flags flags;

    public Config2(Flags flags) {
        this.flags = flags;
    }
}
