package exam.support;

import android.graphics.Rect;

/**
 * Makes the frames of an animated image, cropped to a rect (null for the whole image).
 */
public interface KeyFactory {
    CacheKey createKey(BitmapInfo bitmapInfo, Rect cropRect);
}
