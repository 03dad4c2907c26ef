/*
 * Declares one accessor through which an implementer exposes its androidx ActivityResultRegistry.
 */
package exam.support;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityRegistryOwner {
    ActivityResultRegistry getActivityResultRegistry();
}
