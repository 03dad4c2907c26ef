/*
 * Animates a TextView's uniform scale between two transition scenes. The start and end captures
 * record only the view's horizontal scale under one key and ignore views that are not TextViews.
 * createAnimator then builds a float animator from the start value to the end value, and each
 * frame applies the value to both X and Y scale. It returns null when either capture is missing,
 * either view is not a TextView, or the two scales are equal.
 */
package exam.support;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

public class ScaleTextTransition extends Transition {

    private static final String PROPERTY_TEXT_SCALE_X = "android:textscale:scale";

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    public final void captureScale(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        transitionValues.values.put(PROPERTY_TEXT_SCALE_X, textView.getScaleX());
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        if (startValues == null || endValues == null) {
            return null;
        }
        View view = endValues.view;
        if (!(startValues.view instanceof TextView) || !(view instanceof TextView)) {
            return null;
        }
        final TextView textView = (TextView) view;
        Map<String, Object> startVals = startValues.values;
        Map<String, Object> endVals = endValues.values;
        // A missing entry defaults to 1, the unscaled size.
        float startScale = startVals.get(PROPERTY_TEXT_SCALE_X) != null ?
                (float) startVals.get(PROPERTY_TEXT_SCALE_X) : 1.0f;
        float endScale = endVals.get(PROPERTY_TEXT_SCALE_X) != null ?
                (float) endVals.get(PROPERTY_TEXT_SCALE_X) : 1.0f;
        if (startScale == endScale) {
            // Returning null tells the transition framework there is nothing to animate for this
            // view.
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float scale = (float) valueAnimator.getAnimatedValue();
                // Only X was captured, but the same value is written to Y as well, so the text
                // scales uniformly.
                textView.setScaleX(scale);
                textView.setScaleY(scale);
            }
        });
        return animator;
    }
}
