package exam.support;

import android.graphics.Bitmap;

/**
 * A decoded animated image: its metadata and its frames.
 */
public interface BitmapInfo {
    FrameMetadata getMetadata();

    int getFrameCount();

    /** Returns a reference to the frame's bitmap, or null if it cannot be decoded. */
    SharedReference<Bitmap> getFrame(int frameNumber);
}
