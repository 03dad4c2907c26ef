package exam.support;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The card view as its {@link CardDelegate} sees it.
 */
public interface CardViewDelegate {
    void setCardBackground(Drawable drawable);

    Drawable getCardBackground();

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    /** Sets the padding that leaves room for the shadow. */
    void setShadowPadding(int left, int top, int right, int bottom);

    View getCardView();
}
