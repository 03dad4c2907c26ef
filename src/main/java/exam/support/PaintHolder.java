package exam.support;

import android.graphics.Paint;

public abstract class PaintHolder {
    public Paint paint;

    public PaintHolder() {
        // Every holder starts with its own anti-aliased Paint, and the setters change that one
        // instance.
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Convenience method: sets Alpha value
     */
    public void setAlpha(int a) {
        paint.setAlpha(a);
    }

    /**
     * Convenience method: sets the style attribute of Paint
     */
    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    /**
     * Convenience method: sets Color value
     */
    public void setColor(int c) {
        paint.setColor(c);
    }

    /**
     * Convenience method: sets stroke width
     */
    public void setStrokeWidth(float w) {
        paint.setStrokeWidth(w);
    }
}
