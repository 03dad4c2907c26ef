package exam.support;

/**
 * The monitor of a {@link Connection}, made by its builder's monitor factory.
 */
public interface Monitor {
}
