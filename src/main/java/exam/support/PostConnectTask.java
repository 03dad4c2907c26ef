package exam.support;

/**
 * Resolves the composite client's results after a connect, under its lock.
 */
public final class PostConnectTask implements Runnable {
    public final CompositeGoogleApiClient owner;

    public PostConnectTask(CompositeGoogleApiClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CompositeGoogleApiClient.getLock(owner).lock();
        try {
            CompositeGoogleApiClient.resolveResults(owner);
        } finally {
            CompositeGoogleApiClient.getLock(owner).unlock();
        }
    }
}
