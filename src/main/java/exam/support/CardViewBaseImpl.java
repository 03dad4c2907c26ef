/*
 * Implements the card delegate by keeping most card state on a RoundRectDrawable installed as the
 * card background, plus the card view's own elevation. create installs the drawable, clips and
 * elevates the view, then applies the max elevation. That step writes the drawable's padding and
 * recomputes the shadow padding. The getters read these values back from the drawable or the view,
 * so the drawable must be installed before any other method is called.
 */
package exam.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class CardViewBaseImpl implements CardDelegate {
    @Override
    public void setMaxElevation(CardViewDelegate cardView, float maxElevation) {
        // Forwards the value together with the compat-padding and corner-overlap flags.
        // updatePadding must then run because the shadow padding is derived from the values just
        // stored on the drawable.
        getCardDrawable(cardView).setPadding(maxElevation, cardView.getUseCompatPadding(), cardView.getPreventCornerOverlap());
        updatePadding(cardView);
    }

    @Override
    public void create(CardViewDelegate cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        cardView.setCardBackground(new RoundRectDrawable(backgroundColor, radius));
        View cardViewContent = cardView.getCardView();
        cardViewContent.setClipToOutline(true);
        cardViewContent.setElevation(elevation);
        // Runs last because setMaxElevation casts the card background, which only becomes a
        // RoundRectDrawable on the line above.
        setMaxElevation(cardView, maxElevation);
    }

    public void updatePadding(CardViewDelegate cardView) {
        // Without compat padding the content gets no shadow inset at all, whatever the radius or
        // elevation.
        if (!cardView.getUseCompatPadding()) {
            cardView.setShadowPadding(0, 0, 0, 0);
            return;
        }
        // Both inputs are read from the drawable: this getter returns the drawable's padding
        // value, and getElevation2 returns its radius.
        float radius = getRadius(cardView);
        float maxElevation = getElevation2(cardView);
        // Math.ceil rounds fractional padding up to whole pixels, so 4.2 becomes 5 and the inset
        // never falls short of the computed value.
        int horizontalPadding = (int) Math.ceil(CardViewPadding.calculateHorizontalPadding(radius, maxElevation, cardView.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(CardViewPadding.calculateVerticalPadding(radius, maxElevation, cardView.getPreventCornerOverlap()));
        cardView.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate cardView) {
        return getCardDrawable(cardView).getColor();
    }

    @Override
    public float getElevation2(CardViewDelegate cardView) {
        return getCardDrawable(cardView).getRadius();
    }

    @Override
    public float getMaxElevation(CardViewDelegate cardView) {
        // Doubles the drawable's radius, so a radius of 8 gives 16; getMinWidth computes the same
        // value.
        return getElevation2(cardView) * 2.0f;
    }

    @Override
    public void setElevation2(CardViewDelegate cardView, float elevation) {
        getCardDrawable(cardView).setRadius(elevation);
    }

    @Override
    public void initializeStatics() {
    }

    @Override
    public void setRadius(CardViewDelegate cardView, float radius) {
        cardView.getCardView().setElevation(radius);
    }

    @Override
    public float getRadius(CardViewDelegate cardView) {
        return getCardDrawable(cardView).getPadding();
    }

    @Override
    public float getMinWidth(CardViewDelegate cardView) {
        return getElevation2(cardView) * 2.0f;
    }

    @Override
    public void initialize(CardViewDelegate cardView) {
        // Re-applies the drawable's current padding value through setMaxElevation, so the shadow
        // padding is recomputed with the current compat-padding and corner-overlap flags;
        // onCardRefresh does the same.
        setMaxElevation(cardView, getRadius(cardView));
    }

    @Override
    public void onCardRefresh(CardViewDelegate cardView) {
        setMaxElevation(cardView, getRadius(cardView));
    }

    @Override
    public float getContentPadding(CardViewDelegate cardView) {
        return cardView.getCardView().getElevation();
    }

    /**
     * Throws ClassCastException if the background is not a RoundRectDrawable, for example before
     * create has run.
     */
    public final RoundRectDrawable getCardDrawable(CardViewDelegate cardView) {
        return (RoundRectDrawable) cardView.getCardBackground();
    }

    @Override
    public void setBackgroundColor(CardViewDelegate cardView, ColorStateList color) {
        getCardDrawable(cardView).setColor(color);
    }
}
