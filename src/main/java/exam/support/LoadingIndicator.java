/*
 * Draws a spinner made of a filled center circle, a stroked ring and dots on that ring, all turned
 * and pulsed together about the center. createShapes must run before draw, because it builds every
 * circle from the size, center and color. start then drives the shared rotation and scale fields
 * and requests a redraw on each frame.
 */
package exam.support;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

public class LoadingIndicator extends BaseIndicator {
    public int dotCount = 3;
    public float scale;
    public float rotation;
    public float dotOffset;
    public Circle centerCircle;
    public Circle ring;
    public Circle[] dots;

    @Override
    public void start() {
        // Turns through a full circle every 1.5 seconds, repeating forever; each frame stores the
        // angle and asks the invalidator, when one is set, to redraw.
        ValueAnimator rotationAnim = ValueAnimator.ofFloat(0f, 360f);
        rotationAnim.setDuration(1500);
        rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (float) animation.getAnimatedValue();
                if (invalidator != null) {
                    invalidator.invalidate();
                }
            }
        });

        // Pulses down to 80 percent and back each second, so the pulse and the turn line up again
        // only every 3 seconds.
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(1f, 0.8f, 1f);
        scaleAnim.setDuration(1000);
        scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (float) animation.getAnimatedValue();
                if (invalidator != null) {
                    invalidator.invalidate();
                }
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotationAnim).with(scaleAnim);
        animatorSet.start();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.scale(scale, scale, center.x, center.y);
        canvas.rotate(rotation, center.x, center.y);

        centerCircle.draw(canvas);
        ring.draw(canvas);

        // Each dot gets its own extra turn of i times 120 degrees, so the default three dots sit
        // at 0, 120 and 240 degrees; save and restore stop one dot's turn from adding to the next.
        for (int i = 0; i < dotCount; i++) {
            canvas.save();
            canvas.rotate(i * 120, center.x, center.y);
            dots[i].draw(canvas);
            canvas.restore();
        }

        canvas.restore();
    }

    @Override
    public void createShapes() {
        // Sizes derive from half the shorter side: at 120 by 90 the base radius is 45, giving a
        // ring radius of 30, a center radius of 11.25, a stroke of 2.25 and dots of radius 7.5.
        float baseRadius = Math.min(width, height) / 2f;
        dotOffset = baseRadius / 1.5f;

        centerCircle = new Circle();
        centerCircle.setCenter(center.x, center.y);
        centerCircle.setColor(color);
        centerCircle.setRadius(baseRadius / 4);

        ring = new Circle();
        ring.setCenter(center.x, center.y);
        ring.setColor(color);
        ring.setRadius(dotOffset);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(baseRadius / 20);

        dots = new Circle[dotCount];
        for (int i = 0; i < dotCount; i++) {
            dots[i] = new Circle();
            // Every dot starts straight above the center at the ring's radius, so it sits on the
            // ring until draw turns it.
            dots[i].setCenter(center.x, center.y - dotOffset);
            dots[i].setColor(color);
            dots[i].setRadius(baseRadius / 6);
        }
    }
}
