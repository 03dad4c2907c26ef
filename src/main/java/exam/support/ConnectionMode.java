package exam.support;

/**
 * The mode a {@link Connection} runs in.
 */
public enum ConnectionMode {
    DEFAULT
}
