/*
 * Draws a filled rounded rectangle whose colour is picked from a colour state list for the
 * drawable's current state. The drawn and outline rectangles are recomputed whenever the bounds,
 * radius or padding settings change. They are shrunk by insets that CardViewPadding derives from
 * the padding and radius when insetForPadding is set. A state change only asks for a repaint when
 * the picked colour actually differs.
 */
package exam.support;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle in a colour that follows the view state, inset by the padding.
 */
public class RoundRectDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * draw uses boundsF and getOutline uses boundsI; updateBounds keeps the two matched.
     */
    public final RectF boundsF = new RectF();
    public final Rect boundsI = new Rect();
    public float radius;
    public float padding;
    public boolean insetForPadding;
    /**
     * Only read when insetForPadding is set, and then passed on to the inset calculation.
     */
    public boolean insetForRadius = true;
    public ColorStateList background;

    public RoundRectDrawable(ColorStateList backgroundColor, float radius) {
        this.radius = radius;
        setBackground(backgroundColor);
        boundsF.set(0, 0, 0, 0);
    }

    public void setBackground(ColorStateList color) {
        // A null list becomes the single colour 0, so background is never null for isStateful and
        // onStateChange; the paint takes the colour for the current state right away.
        background = color == null ? ColorStateList.valueOf(0) : color;
        paint.setColor(background.getColorForState(getState(), background.getDefaultColor()));
    }

    /** Sets the padding and whether the bounds are inset by it. */
    public void setPadding(float padding, boolean insetForPadding, boolean insetForRadius) {
        // Unchanged settings return early, skipping the bounds recompute and the redraw.
        if (padding == this.padding && this.insetForPadding == insetForPadding
                && this.insetForRadius == insetForRadius) {
            return;
        }
        this.padding = padding;
        this.insetForPadding = insetForPadding;
        this.insetForRadius = insetForRadius;
        updateBounds(null);
        invalidateSelf();
    }

    public float getPadding() {
        return padding;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (insetForPadding) {
            // With bounds 0,0,100,60, an hInset of 4.2 and a vInset of 6.5 round up to 5 and 7,
            // giving 5,7,95,53 for both rectangles; rounding up keeps each inset at least the
            // computed amount.
            float vInset = CardViewPadding.calculateVerticalPadding(padding, radius, insetForRadius);
            float hInset = CardViewPadding.calculateHorizontalPadding(padding, radius, insetForRadius);
            boundsI.inset((int) Math.ceil(hInset), (int) Math.ceil(vInset));
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(boundsI, radius);
    }

    public void setRadius(float radius) {
        if (radius == this.radius) {
            return;
        }
        this.radius = radius;
        // The insets depend on the radius, so the bounds are recomputed before the redraw.
        updateBounds(null);
        invalidateSelf();
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public void setColor(ColorStateList color) {
        setBackground(color);
        invalidateSelf();
    }

    public ColorStateList getColor() {
        return background;
    }

    @Override
    public boolean isStateful() {
        // True when the list holds colours per state, which is what makes the framework deliver
        // state changes to onStateChange.
        return background.isStateful() || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // Returns true only on a real colour change, which tells the framework to redraw; an
        // unchanged colour causes no redraw.
        int newColor = background.getColorForState(stateSet, background.getDefaultColor());
        boolean changed = newColor != paint.getColor();
        if (changed) {
            paint.setColor(newColor);
        }
        return changed;
    }
}
