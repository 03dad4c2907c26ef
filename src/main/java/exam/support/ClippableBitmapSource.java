/*
 * Supplies shared bitmap frames by number or as the current frame, acts as a cache key, and can
 * produce a source clipped to a rectangle.
 */
package exam.support;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface ClippableBitmapSource extends CacheKey {
    SharedReference<Bitmap> getFrame(int frameNumber);

    SharedReference<Bitmap> getCurrentFrame();

    ClippableBitmapSource clipTo(Rect clipRect);

    void appendDescription(StringBuilder out);
}
