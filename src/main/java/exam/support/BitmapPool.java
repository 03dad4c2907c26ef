package exam.support;

import android.graphics.Bitmap;

/**
 * Keeps bitmaps that are no longer used so they can be reused.
 */
public interface BitmapPool {
    /**
     * Offers a bitmap to the pool; returns false if the pool did not keep it.
     */
    boolean put(Bitmap bitmap);
}
