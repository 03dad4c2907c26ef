/*
 * Static extension-style accessors for the start and end margins of MarginLayoutParams. Each one
 * delegates to the nested MarginCompat, which calls the platform methods directly. Start and end
 * are relative sides, so whether they land on left or right depends on the resolved layout
 * direction. MarginCompat also wraps getting and setting the layout direction, checking for
 * relative margins and resolving the direction.
 */
package exam.support;

import android.view.ViewGroup;

public final class ViewMarginsKt {
    /**
     * Returns the relative end margin as stored, before any mapping onto left or right.
     */
    public static final int getMarginEnd(ViewGroup.MarginLayoutParams $this$marginEnd) {
        return ViewMarginsKt.MarginCompat.getMarginEnd($this$marginEnd);
    }

    /**
     * Sets the relative end margin; in a left-to-right layout it applies to the right side once
     * the direction is resolved.
     */
    public static final void setMarginEnd(ViewGroup.MarginLayoutParams $this$marginEnd, int value) {
        ViewMarginsKt.MarginCompat.setMarginEnd($this$marginEnd, value);
    }

    public static final int getMarginStart(ViewGroup.MarginLayoutParams $this$marginStart) {
        return ViewMarginsKt.MarginCompat.getMarginStart($this$marginStart);
    }

    public static final void setMarginStart(ViewGroup.MarginLayoutParams $this$marginStart, int value) {
        ViewMarginsKt.MarginCompat.setMarginStart($this$marginStart, value);
    }


    public static class MarginCompat {
        /**
         * Layout direction decides whether start maps to left or right; the values are
         * View.LAYOUT_DIRECTION_LTR or View.LAYOUT_DIRECTION_RTL.
         */
        public static void setLayoutDirection(ViewGroup.MarginLayoutParams marginLayoutParams, int layoutDirection) {
            marginLayoutParams.setLayoutDirection(layoutDirection);
        }

        public static int getLayoutDirection(ViewGroup.MarginLayoutParams marginLayoutParams) {
            return marginLayoutParams.getLayoutDirection();
        }

        public static void setMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams, int end) {
            marginLayoutParams.setMarginEnd(end);
        }

        public static int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
            return marginLayoutParams.getMarginStart();
        }

        public static void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int start) {
            marginLayoutParams.setMarginStart(start);
        }

        public static int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
            return marginLayoutParams.getMarginEnd();
        }

        /**
         * True when a start or end margin has been set, in which case the relative values win over
         * left and right.
         */
        public static boolean isMarginRelative(ViewGroup.MarginLayoutParams marginLayoutParams) {
            return marginLayoutParams.isMarginRelative();
        }

        /**
         * Maps the start and end margins onto left and right for the given direction, so call it
         * after changing relative margins for left and right to reflect them.
         */
        public static void resolveLayoutDirection(ViewGroup.MarginLayoutParams marginLayoutParams, int direction) {
            marginLayoutParams.resolveLayoutDirection(direction);
        }
    }
}
