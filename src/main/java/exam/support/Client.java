package exam.support;

/**
 * The client of a {@link Connection}, made by its builder's client factory.
 */
public interface Client {
}
