/*
 * Follows one touch gesture through raw MotionEvents and calls the listener's onLongPress when a
 * press is released within the touch slop and no later than the long-press timeout after going
 * down. pressed shows whether a touch is down. longPressPending clears once the pointer strays
 * past the slop in x or y, or when the gesture is cancelled. Construction reads the scaled touch
 * slop once and starts with no listener.
 */
package exam.support;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class TapDetector
    {
    public final float touchSlop;

    public boolean pressed;
    public boolean longPressPending;
    public long downTime;
    public float downX;
    public float downY;
    public LongPressListener listener;

    public TapDetector(Context context)
        {
        this.touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        this.resetAll();
        }

    public static TapDetector create(Context context)
        {
        return new TapDetector(context);
        }

    public void setListener(LongPressListener listener)
        {
        this.listener = listener;
        }

    public boolean isPressed()
        {
        return this.pressed;
        }

    /**
     * resetAll also drops the listener, while resetState keeps it.
     */
    public void resetAll()
        {
        this.listener = null;
        this.resetState();
        }

    public void resetState()
        {
        this.pressed = false;
        this.longPressPending = false;
        }

    /**
     * Actions 0 to 3 are ACTION_DOWN, UP, MOVE and CANCEL, and other actions are ignored; it
     * returns true for every event and ignores onLongPress's result. Example: slop 8, down at
     * (100,100), up at (103,104) within the timeout, so the listener fires.
     */
    public boolean onTouchEvent(MotionEvent event)
        {
        switch(event.getAction())
            {
            case 0:
                {
                this.pressed = true;
                this.longPressPending = true;
                this.downTime = event.getEventTime();
                this.downX = event.getX();
                this.downY = event.getY();
                break;
                }
            case 1:
                {
                this.pressed = false;
                // The release point is checked as well, since the last movement may arrive only
                // with the up event.
                if(Math.abs(event.getX() - this.downX) > this.touchSlop || Math.abs(event.getY() - this.downY) > this.touchSlop)
                    {
                    this.longPressPending = false;
                    }

                if(this.longPressPending && event.getEventTime() - this.downTime <= ViewConfiguration.getLongPressTimeout() && this.listener != null)
                    {
                    this.listener.onLongPress();
                    }

                // Cleared after each release, so a later up without a down cannot fire.
                this.longPressPending = false;
                break;
                }
            case 2:
                {
                if(Math.abs(event.getX() - this.downX) > this.touchSlop || Math.abs(event.getY() - this.downY) > this.touchSlop)
                    {
                    this.longPressPending = false;
                    }
                break;
                }
            case 3:
                {
                this.pressed = false;
                this.longPressPending = false;
                break;
                }
            }

        return true;
        }

    public interface LongPressListener
        {
        boolean onLongPress();
        }
    }
