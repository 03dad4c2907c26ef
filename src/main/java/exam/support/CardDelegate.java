/*
 * Declares the operations a card-styling strategy supplies: setting a card up from a color, corner
 * radius, elevation and maximum elevation, then reading and changing those values along with
 * padding and minimum width.
 */
package exam.support;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Each per-card method takes the CardViewDelegate, so one delegate can serve many cards.
 */
public interface CardDelegate {
    ColorStateList getBackgroundColor(CardViewDelegate cardView);

    void setElevation2(CardViewDelegate cardView, float elevation);

    float getElevation2(CardViewDelegate cardView);

    float getMaxElevation(CardViewDelegate cardView);

    float getRadius(CardViewDelegate cardView);

    float getMinWidth(CardViewDelegate cardView);

    void initialize(CardViewDelegate cardView);

    /**
     * Receives every starting appearance value and a Context in one call, unlike initialize, which
     * takes only the card.
     */
    void create(CardViewDelegate cardView, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation);

    void onCardRefresh(CardViewDelegate delegate);

    float getContentPadding(CardViewDelegate delegate);

    void setBackgroundColor(CardViewDelegate delegate, ColorStateList colorStateList);

    void setMaxElevation(CardViewDelegate delegate, float maxElevation);

    void setRadius(CardViewDelegate delegate, float radius);

    /**
     * The only method that takes no CardViewDelegate.
     */
    void initializeStatics();

}
