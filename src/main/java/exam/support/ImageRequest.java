package exam.support;

import android.net.Uri;

/**
 * A request for the image at a uri.
 */
public class ImageRequest {
    public final Uri sourceUri;

    public ImageRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }
}
