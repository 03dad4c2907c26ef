/*
 * Callback contract for touch gestures, receiving the MotionEvents involved and, for scroll and
 * fling, distances or velocities.
 */
package exam.support;

import android.view.MotionEvent;

public interface GestureListener {
    void onScroll(MotionEvent firstEvent, MotionEvent secondEvent, float distanceX, float distanceY);
    void onShowPress(MotionEvent event);
    void onDown(MotionEvent event);
    void onLongPress(MotionEvent event);
    void onFling(MotionEvent event, float velocityX, float velocityY);
}
