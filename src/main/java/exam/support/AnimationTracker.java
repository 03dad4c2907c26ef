/*
 * Keeps a list of ValueAnimators paired with int arrays and tracks which animator is current.
 * Every animator added through addAnimator gets the same end listener, which clears
 * currentAnimator when that animator finishes.
 */
package exam.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimationTracker {
    public ValueAnimator currentAnimator;
    public final ArrayList<AnimatorEntry> entries;
    public AnimatorEntry currentEntry;

    public AnimationTracker() {
        this.entries = new ArrayList<AnimatorEntry>();
        this.currentEntry = null;
        this.currentAnimator = null;
    }

    public void addAnimator(int[] targetState, ValueAnimator animator) {
        AnimatorEntry entry = new AnimatorEntry(targetState, animator);
        animator.addListener(this.animatorListener);
        this.entries.add(entry);
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before any
     * addAnimator call. When an animator other than currentAnimator ends, currentAnimator is left
     * unchanged.
     */
    public final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            if (currentAnimator == animator) {
                currentAnimator = null;
            }
        }
    };

    public static class AnimatorEntry {
        public final ValueAnimator animator;
        public final int[] indices;

        public AnimatorEntry(int[] indices, ValueAnimator animator) {
            this.indices = indices;
            this.animator = animator;
        }
    }
}
