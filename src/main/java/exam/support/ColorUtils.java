package exam.support;

import android.graphics.PixelFormat;

/**
 * Colour helpers for drawables.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * Scales the colour's alpha by alpha (0 to 255): 0x80FF0000 with 128 gives 0x40FF0000.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha == 255) {
            return color;
        }
        if (alpha == 0) {
            return color & 0x00FFFFFF;
        }
        int scale = alpha + (alpha >> 7);
        int colorAlpha = color >>> 24;
        int newAlpha = colorAlpha * scale >> 8;
        return (newAlpha << 24) | (color & 0x00FFFFFF);
    }

    /** The opacity a drawable of the colour has: transparent, opaque or translucent. */
    public static int toOpacity(int color) {
        int alpha = color >>> 24;
        if (alpha == 255) {
            return PixelFormat.OPAQUE;
        } else if (alpha == 0) {
            return PixelFormat.TRANSPARENT;
        }
        return PixelFormat.TRANSLUCENT;
    }
}
