package exam.support;

/**
 * Told when the Play Services package changes.
 */
public interface PackageCallback {
    void onPackageChanged();
}
