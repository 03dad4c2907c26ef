package exam.support;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Callback notified when a resource is ready to be shown in a {@link DrawableTarget}.
 */
public interface DrawableListener<R> {

    /**
     * @param drawableTarget The target the resource is meant for.
     * @return whether the resource was handled.
     */
    boolean onResourceReady(R resource, DrawableTarget drawableTarget);

    /**
     * Wraps a view so a listener can read its current drawable before replacing it.
     */
    public interface DrawableTarget {
        View getView();
        Drawable getCurrentDrawable();
        void setDrawable(Drawable drawable);
    }
}
