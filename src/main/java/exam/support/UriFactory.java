package exam.support;

import android.net.Uri;

/**
 * Builds image requests for uri strings.
 */
public final class UriFactory {
    private UriFactory() {
    }

    /** Returns null for a null or empty uri. */
    public static ImageRequest create(String uri) {
        return uri == null || uri.isEmpty() ? null : new ImageRequest(Uri.parse(uri));
    }
}
