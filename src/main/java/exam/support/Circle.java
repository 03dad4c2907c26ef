/*
 * Keeps a circle's centre and radius in fields and its colour, style and stroke width in an
 * anti-aliased paint, then draws them together; a stroke style gives a ring, a fill style a disc.
 */
package exam.support;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A circle drawn filled or as a ring.
 */
public class Circle {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float centerX;
    public float centerY;
    public float radius;

    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    /**
     * Reads the fields when drawing, so changes made between draws show on the next one.
     */
    public void draw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
