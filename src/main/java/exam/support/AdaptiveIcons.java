/*
 * Wraps a content URI as an adaptive-bitmap Icon through the platform Icon factory.
 */
package exam.support;

import android.graphics.drawable.Icon;
import android.net.Uri;

public final class AdaptiveIcons {

    public static Icon createAdaptiveIcon(Uri iconUri) {
        return Icon.createWithAdaptiveBitmapContentUri(iconUri);
    }
}
