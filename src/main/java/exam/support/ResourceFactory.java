package exam.support;

import android.net.Uri;

/**
 * Builds image requests for resources of a package.
 */
public final class ResourceFactory {
    private ResourceFactory() {
    }

    /** Requests "android.resource://package/id". */
    public static ImageRequest create(int resourceId, String packageName) {
        return new ImageRequest(new Uri.Builder().scheme("android.resource").authority(packageName)
                .appendPath(String.valueOf(resourceId)).build());
    }
}
