/*
 * Wraps another ResourceDrawable so that it reports a square intrinsic size of side pixels.
 * Drawing, alpha, colour filter, opacity and animation all go to the wrapped drawable. Bounds are
 * set on both, so the wrapped drawable paints into the area this one was given.
 */
package exam.support;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

/**
 * Shows another drawable as a square of the given side.
 */
public class CropDrawable extends ResourceDrawable {
    public final ResourceDrawable wrapped;
    public final int side;

    public CropDrawable(ResourceDrawable wrapped, int side) {
        this.wrapped = wrapped;
        this.side = side;
    }

    @Override
    public boolean isCropped() {
        return true;
    }

    /**
     * Both dimensions return side whatever the wrapped drawable's own size, e.g. side 48 makes a
     * 100x60 drawable report 48x48.
     */
    @Override
    public int getIntrinsicWidth() {
        return side;
    }

    @Override
    public int getIntrinsicHeight() {
        return side;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // super keeps this drawable's own bounds; forwarding is needed because draw delegates and
        // the wrapped drawable paints within its own bounds.
        super.setBounds(left, top, right, bottom);
        wrapped.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        wrapped.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    /**
     * Animation calls pass straight through; this wrapper keeps no playback state of its own.
     */
    @Override
    public void setLoopCount(int loopCount) {
        wrapped.setLoopCount(loopCount);
    }

    @Override
    public void start() {
        wrapped.start();
    }

    @Override
    public void stop() {
        wrapped.stop();
    }

    @Override
    public boolean isRunning() {
        return wrapped.isRunning();
    }
}
