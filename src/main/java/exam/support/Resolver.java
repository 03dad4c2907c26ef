package exam.support;

/**
 * Resolves the sessions of a {@link Connection}, logging at its level.
 */
public class Resolver {
    public final LogLevel level;

    public Resolver(LogLevel level) {
        this.level = level;
    }
}
