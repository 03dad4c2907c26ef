package exam.support;

/**
 * Reconnects a resuming client when the Play Services package is added or changed.
 */
public final class PackageUpdateListener implements PackageCallback {
    public final ApiClientImpl client;

    public PackageUpdateListener(ApiClientImpl client) {
        this.client = client;
    }

    @Override
    public void onPackageChanged() {
        ApiClientImpl.finishIfResuming(client);
    }
}
