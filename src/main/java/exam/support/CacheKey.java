package exam.support;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * The frames of an animated image, as the drawing code reads them; instances also serve as
 * cache keys.
 */
public interface CacheKey {
    /** Frame count of the decoded image. */
    int getFrameCount();

    /** Frame count of the source file. */
    int getFrameCountInSource();

    int getFrameDuration(int frameIndex);

    /** Total duration of one loop, in ms. */
    int getInitialFrame();

    /** Start time of the frame within a loop, in ms. */
    int getFrameIndex(int frameIndex);

    /** The frame showing at the given time within a loop. */
    int getFrameBlend(int timestampMs);

    int getLoopCount();

    FrameInfo getCachedFrame(int frameIndex);

    SharedReference<Bitmap> getFrameAsync(int frameIndex);

    BitmapInfo getFrameSource();

    int getSizeInBytes();

    int getRawWidth();

    int getRawHeight();

    int getBoundsWidth();

    int getBoundsHeight();

    /** Returns frames that fit the bounds; this instance when they already do. */
    CacheKey resize(Rect bounds);

    /** Releases the cached bitmap. */
    void recycle();
}
