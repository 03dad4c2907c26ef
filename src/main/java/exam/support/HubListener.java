package exam.support;

/**
 * Told by a {@link ListenerHub} of each event.
 */
public interface HubListener {
    void onEvent();
}
