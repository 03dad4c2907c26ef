package exam.support;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

/**
 * Base of the loading indicators: the size, centre and colour they draw with, and the view to
 * invalidate when a frame changes. Subclasses create their shapes, draw them and animate them.
 */
public abstract class BaseIndicator {
    public View invalidator;
    public int width;
    public int height;
    public final PointF center = new PointF();
    public int color = 0xFFFFFFFF;

    public abstract void createShapes();

    public abstract void draw(Canvas canvas);

    public abstract void start();
}
