package exam.support;

/**
 * The network of a {@link Connection}, made by its builder's network factory.
 */
public interface Network {
}
