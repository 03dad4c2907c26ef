package exam.support;

/**
 * Client of a {@link ListenerHub}: takes the session stores the hub submits.
 */
public interface HubClient {
    void submit(SessionStore store);
}
