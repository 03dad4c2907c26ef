package exam.support;

/**
 * The connector of a {@link Connection}, made by its builder's connector factory.
 */
public interface Connector {
}
