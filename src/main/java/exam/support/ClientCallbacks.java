package exam.support;

/**
 * Callbacks of one API's client, attached to the manager that connects it.
 */
public class ClientCallbacks {
    public final Api apiKey;
    public ClientConnectionManager manager;

    public ClientCallbacks(Api apiKey) {
        this.apiKey = apiKey;
    }

    public void attach(ClientConnectionManager manager) {
        this.manager = manager;
    }
}
