package exam.support;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Each per-card method takes the CardHost, so one delegate can serve many cards.
 */
public interface CardDelegate {
    ColorStateList getBackgroundColor(CardHost cardView);

    void setElevation2(CardHost cardView, float elevation);

    float getElevation2(CardHost cardView);

    float getMaxElevation(CardHost cardView);

    float getRadius(CardHost cardView);

    float getMinWidth(CardHost cardView);

    void initialize(CardHost cardView);

    /**
     * Receives the initial background, radius, elevation and maximum elevation in a single call.
     */
    void create(CardHost cardView, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation);

    void onCardRefresh(CardHost delegate);

    float getContentPadding(CardHost delegate);

    void setBackgroundColor(CardHost delegate, ColorStateList colorStateList);

    void setMaxElevation(CardHost delegate, float maxElevation);

    void setRadius(CardHost delegate, float radius);

    /**
     * The only method that takes no CardHost.
     */
    void initializeStatics();

}
