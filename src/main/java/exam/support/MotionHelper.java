/*
 * A ConstraintHelper that listens to MotionLayout transitions and pushes a progress value onto
 * views. init reads the onShow and onHide flags from XML attributes. setProgress stores the value
 * and passes it view by view to setViewProgress. In this class setViewProgress, the transition
 * callbacks and drawHelper all do nothing.
 */
package exam.support;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public class MotionHelper extends ConstraintHelper implements MotionLayout.TransitionListener {
    public View[] helperViews;

    public float progress;
    public boolean onShow;
    public boolean onHide;

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MotionHelper);
            // Only attributes actually set in XML are visited, and each flag's current value is
            // its default, so an unset flag stays false.
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);

                if (attr == R.styleable.MotionHelper_onShow) {
                    onShow = a.getBoolean(attr, onShow);
                } else if (attr == R.styleable.MotionHelper_onHide) {
                    onHide = a.getBoolean(attr, onHide);
                }
            }
            // The framework requires a TypedArray to be recycled once reading is done.
            a.recycle();
        }
    }

    public void setProgress(float p) {
        progress = p;
        // A positive mCount selects the referenced views. The parent must then be a
        // ConstraintLayout, or the cast throws.
        int count = this.mCount;
        if (count > 0) {
            helperViews = getViews((ConstraintLayout) getParent());
            // The loop is bounded by mCount rather than the array's length, so getViews must
            // return at least that many views.
            for (int i = 0; i < this.mCount; i++) {
                View vw = helperViews[i];
                setViewProgress(vw, p);
            }
        } else {
            // With no referenced views, progress goes to every child of the parent, which must be
            // a ViewGroup.
            ViewGroup group = (ViewGroup) getParent();
            count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View vw = group.getChildAt(i);
                // Helpers are skipped, this one included, so progress reaches only ordinary views.
                if (vw instanceof MotionHelper) {
                    continue;
                }
                setViewProgress(vw, p);
            }
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setViewProgress(View vw, float p) {}

    public boolean isInverted() {
        return false;
    }

    @Override
    public void onTransitionStarted(MotionLayout layout, int startId, int endId) {}

    @Override
    public void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {}

    @Override
    public void onTransitionCompleted(MotionLayout layout, int currentId) {}

    @Override
    public void onTransitionTrigger(MotionLayout layout, int triggerId, boolean positive, float progress) {}

    public boolean isOnShow() {
        return onShow;
    }

    public boolean isOnHide() {
        return onHide;
    }

    public void drawHelper(Canvas canvas) {}

    protected MotionHelper() {
        super(null);
    }
}
