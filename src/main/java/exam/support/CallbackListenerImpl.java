package exam.support;

/**
 * A client's connected state as {@link ApiClientImpl#isActive} gives it.
 */
public final class CallbackListenerImpl implements CallbackListener {
    public final ApiClientImpl client;

    public CallbackListenerImpl(ApiClientImpl client) {
        this.client = client;
    }

    @Override
    public boolean isConnected() {
        return client.isActive();
    }
}
