package exam.support;

/**
 * Tells a {@link CallbackManager} whether its client is connected.
 */
public interface CallbackListener {
    boolean isConnected();
}
