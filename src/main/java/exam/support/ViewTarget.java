package exam.support;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * A target that shows a loaded resource in a view; the listener may animate it in, otherwise
 * {@link #setResource} sets it directly.
 */
public abstract class ViewTarget<Z> implements DrawableListener.DrawableTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Drawable getCurrentDrawable() {
        return view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
    }

    @Override
    public void setDrawable(Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
    }

    public void onResourceReady(Z resource, DrawableListener<? super Z> listener) {
        if (listener == null || !listener.onResourceReady(resource, this)) {
            setResource(resource);
        }
    }

    public abstract void setResource(Z resource);

    public void onStart() {
    }

    public void onStop() {
    }
}
