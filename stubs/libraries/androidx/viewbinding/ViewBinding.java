package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding (an Android Gradle Plugin artifact, not served here):
 * the interface that PermissionX 1.7.1's generated dialog bindings implement.
 */
public interface ViewBinding {

    /** Returns the outermost view of the bound layout. */
    View getRoot();
}
