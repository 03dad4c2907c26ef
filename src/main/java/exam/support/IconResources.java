/*
 * Returns the drawable resource ID that an Android Icon was built from.
 */
package exam.support;

import android.graphics.drawable.Icon;

public final class IconResources {
    public static int getIconResourceId(Icon icon) {
        return icon.getResId();
    }
}
