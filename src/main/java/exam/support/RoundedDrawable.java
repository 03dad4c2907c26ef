/*
 * Android Drawable that paints a filled rounded rectangle or circle, with an optional stroke drawn
 * on top. Geometry lives in two cached Paths that updatePath rebuilds from the current bounds,
 * radii, stroke width and inset; onBoundsChange and the geometry setters call it, while draw only
 * replays the paths with one shared Paint. Colour setters and setAlpha just invalidate, because
 * colours and alpha are applied at draw time.
 */
package exam.support;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

/**
 * 圆角背景的实现
 */
public class RoundedDrawable extends Drawable implements CornerShape {

    /**
     * Eight values, an x and y radius for each corner, in the layout Path.addRoundRect expects;
     * all zeros give square corners.
     */
    public final float[] radii = new float[8];

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean circle = false;
    //描边的宽度
    public float strokeWidth = 0f;
    /**
     * Distance the fill is pulled in from the bounds; the stroke radii grow by the same amount,
     * keeping the two outlines concentric.
     */
    public float inset = 0f;
    //描边颜色
    public int strokeColor = 0;

    //描边路径
    public final Path strokePath = new Path();
    public final Path fillPath = new Path();
    public int fillColor = 0;

    public final float[] adjustedRadii = new float[8];
    public final RectF bounds = new RectF();

    public int alpha = 0xFF;

    public RoundedDrawable(int fillColor) {
        setFillColor(fillColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // fill first, then the stroke on top
        paint.setColor(ColorUtils.withAlpha(fillColor, alpha));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(fillPath, paint);

        // A zero width skips the stroke pass, whatever strokeColor holds.
        if (strokeWidth != 0) {
            paint.setColor(ColorUtils.withAlpha(strokeColor, alpha));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawPath(strokePath, paint);
        }

    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != this.alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        // Opacity is judged from the fill colour with alpha applied; the stroke is not considered.
        return ColorUtils.toOpacity(ColorUtils.withAlpha(fillColor, alpha));
    }

    //更新路径，包括里面填充的路径
    public final void updatePath() {
        // Modify path for rounded corner shape
        fillPath.reset();
        //路径置空
        strokePath.reset();

        // modify the bounds to account for stroke width
        bounds.set(getBounds());
        //适配描边的宽度
        bounds.inset(strokeWidth/2, strokeWidth/2);

        // set path for border
        if (!circle) {
            for (int i=0; i<adjustedRadii.length; i++) {
                // The stroke's centre line sits half a stroke inside the bounds, so its radius is
                // corner radius plus inset minus half the stroke: radius 10, inset 4 and stroke 2
                // give 13.
                adjustedRadii[i] = radii[i] + inset - strokeWidth / 2;
            }
            strokePath.addRoundRect(bounds, adjustedRadii, Path.Direction.CW);
        } else {
            // In circle mode the radius is half the shorter side: 100x60 bounds with a 2px stroke
            // shrink to 98x58, giving radius 29.
            float radius =
                    (float) Math.min(bounds.width(), bounds.height()) / 2;
            strokePath.addCircle(
                    bounds.centerX(),
                    bounds.centerY(),
                    radius,
                    Path.Direction.CW);
        }
        // The half-stroke inset is undone before the fill inset, so the fill is measured from the
        // drawable's own bounds.
        bounds.inset(-strokeWidth/2, -strokeWidth/2);
        //margin也要做处理
        bounds.inset(inset, inset);

        // set path for fill area
        if (circle) {
            float radius =
                    (float) Math.min(bounds.width(), bounds.height()) / 2;
            fillPath.addCircle(
                    bounds.centerX(),
                    bounds.centerY(),
                    radius,
                    Path.Direction.CW
            );
        } else {
            fillPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        bounds.inset(-inset, -inset);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updatePath();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    public void setFillColor(int color) {
        if (fillColor != color) {
            fillColor = color;
            invalidateSelf();
        }
    }

    @Override
    public void setBorder(int color, float width) {
        if (strokeColor != color) {
            strokeColor = color;
            invalidateSelf();
        }
        // A colour change alone only needs a redraw, but a width change moves the geometry, so the
        // paths are rebuilt as well.
        if (strokeWidth != width) {
            strokeWidth = width;
            updatePath();
            invalidateSelf();
        }

    }

    @Override
    public void setRadii(float[] radii) {
        // Null resets every corner to square; otherwise the eight values are copied, so later
        // edits to the caller's array do not reach the drawable.
        if (radii == null) {
            Arrays.fill(this.radii, 0);
        } else {
            Preconditions2.checkArgument(radii.length == 8, "radii should have exactly 8 values");
            System.arraycopy(radii, 0, this.radii, 0, 8);
        }
        updatePath();
        invalidateSelf();
    }

    @Override
    public void setCircle(boolean circle) {
        // Unlike the other setters, this one rebuilds and invalidates even when the value is
        // unchanged.
        this.circle = circle;
        updatePath();
        invalidateSelf();
    }

    @Override
    public void setInset(float inset) {
        if (this.inset != inset) {
            this.inset = inset;
            updatePath();
            invalidateSelf();
        }
    }

    public static RoundedDrawable fromColor(ColorDrawable drawable) {
        return new RoundedDrawable(drawable.getColor());
    }
}
