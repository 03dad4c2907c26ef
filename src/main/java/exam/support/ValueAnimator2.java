package exam.support;

import android.view.View;

/**
 * Runs the ticker's animation on the target's view when a resource is ready.
 */
public class ValueAnimator2<R> implements DrawableListener<R> {
    public final FrameTicker frameTicker;

    public ValueAnimator2(FrameTicker frameTicker) {
        this.frameTicker = frameTicker;
    }

    /**
     * Always returns false, so the target still sets the resource itself.
     */
    @Override
    public boolean onResourceReady(R resource, DrawableTarget drawableTarget) {
        View view = drawableTarget.getView();
        if (view != null) {
            view.clearAnimation();
            frameTicker.animate(view);
        }
        return false;
    }

    /**
     * Starts an animation on a view.
     */
    public interface FrameTicker {
        void animate(View view);
    }
}
