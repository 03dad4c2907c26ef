/*
 * Abstract hooks for child count, weights, padding, child measurement, visibility checks and
 * start/end margins; subclasses supply each value, so the calling code need not know how it is
 * measured.
 */
package exam.support;

import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutDelegate
    {

    public abstract float getWeight(int index);

    public abstract int getPaddingStart();

    public abstract <V extends View> int measureChild(V child);

    public abstract int computeScale(View child, float start, float end);

    public abstract int getPaddingEnd();

    public abstract boolean isChildVisible(View child, int position, boolean partially);

    public abstract int getChildCount();

    public abstract int getMarginTotal(ViewGroup.MarginLayoutParams layoutParams);

    public abstract void setMargins(ViewGroup.MarginLayoutParams layoutParams, int start, int end);
    }
