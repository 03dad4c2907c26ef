/*
 * Draws a bitmap that fades in over the drawable previously shown in an ImageView, across a fixed
 * 200 ms window timed from construction on the uptime clock. setBitmapWithFade takes the view's
 * current drawable as the placeholder, stopping it first if it is animatable, then installs the
 * new drawable. Each draw paints the placeholder under the bitmap, with the bitmap's alpha scaled
 * by elapsed time, until the window ends and the placeholder is released. While the placeholder is
 * held, bounds, alpha and color filter changes are forwarded to it. When enabled, a corner
 * triangle colored by load origin is drawn on top, using one static Paint shared by all instances.
 */
package exam.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

/**
 * An extension of {@link BitmapDrawable} which will cross-fade with a previous {@link Drawable}.
 */
public final class CrossFadeDrawable extends BitmapDrawable {
    private static final int FADE_DURATION_MS = 200;
    public static final Paint paint = new Paint();

    public final boolean showBorder;
    public final float density;
    public final ImageLoader.LoadedFrom loadedFrom;

    public Drawable placeholder;

    public boolean animating;
    public long startTimeMillis;
    public int alpha = 0xFF;

    public CrossFadeDrawable(Context context, Bitmap bitmap, Drawable placeholder,
                             ImageLoader.LoadedFrom loadedFrom, boolean noFade, boolean showBorder) {
        super(context.getResources(), bitmap);

        this.showBorder = showBorder;
        this.density = context.getResources().getDisplayMetrics().density;
        this.loadedFrom = loadedFrom;

        // Images served from memory, or calls passing noFade, skip the fade: the placeholder is
        // not kept, and draw goes straight to the bitmap.
        final boolean fade = loadedFrom != ImageLoader.LoadedFrom.MEMORY && !noFade;
        if (fade) {
            this.placeholder = placeholder;
            animating = true;
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    /**
     * Sets the bitmap, cross-fading from the current drawable if necessary.
     */
    public static void setBitmapWithFade(ImageView imageView, Context context, Bitmap bitmap,
                                         ImageLoader.LoadedFrom loadedFrom, boolean noFade, boolean debugging) {
        Drawable placeholder = imageView.getDrawable();
        if (placeholder instanceof Animatable) {
            ((Animatable) placeholder).stop();
        }
        imageView.setImageDrawable(new CrossFadeDrawable(context, bitmap, placeholder, loadedFrom, noFade, debugging));
    }

    public static Path trianglePath(int x, int y, int width) {
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x + width, y);
        path.lineTo(x, y + width);
        return path;
    }

    public static void setImageDrawableAnimated(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
        if (imageView.getDrawable() instanceof Animatable) {
            ((Animatable) imageView.getDrawable()).start();
        }
    }

    public final void drawBorder(Canvas canvas) {
        paint.setColor(Color.WHITE);
        // A 16 dp white triangle is drawn first and a 15 dp colored one over it, leaving a thin
        // white edge along the diagonal.
        canvas.drawPath(trianglePath(0, 0, (int) (16 * density)), paint);
        paint.setColor(loadedFrom.debugColor);
        canvas.drawPath(trianglePath(0, 0, (int) (15 * density)), paint);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!animating) {
            super.draw(canvas);
        } else {
            // This is the elapsed fraction of the fade; for example, 100 ms after construction
            // gives 100 / 200 = 0.5.
            float normalized = (SystemClock.uptimeMillis() - startTimeMillis)
                    / (float) FADE_DURATION_MS;
            if (normalized >= 1f) {
                // Once the window has passed, fading stops for good and the placeholder is
                // dropped, so later draws and forwarded calls skip it.
                animating = false;
                placeholder = null;
                super.draw(canvas);
            } else {
                if (placeholder != null) {
                    placeholder.draw(canvas);
                }
                // Alpha is scaled by progress only for this draw, for example 255 * 0.5 = 127,
                // then restored so the value given to setAlpha holds for later frames.
                super.setAlpha((int) (alpha * normalized));
                super.draw(canvas);
                super.setAlpha(alpha);
            }
        }

        if (showBorder) {
            drawBorder(canvas);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        if (placeholder != null) {
            placeholder.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (placeholder != null) {
            placeholder.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (placeholder != null) {
            placeholder.setColorFilter(colorFilter);
        }
        super.setColorFilter(colorFilter);
    }
}
