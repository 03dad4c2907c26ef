package exam.support;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A loaded drawable that may be animated and may have been cropped to a square.
 */
public abstract class ResourceDrawable extends Drawable implements Animatable {
    /**
     * Sets how often an animation repeats; -1 keeps the image's own count.
     */
    public abstract void setLoopCount(int loopCount);

    public boolean isCropped() {
        return false;
    }
}
