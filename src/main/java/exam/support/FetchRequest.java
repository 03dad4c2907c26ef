package exam.support;

import android.net.Uri;

/**
 * A request to fetch the data at a uri.
 */
public class FetchRequest {
    public final Uri sourceUri;

    public FetchRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
