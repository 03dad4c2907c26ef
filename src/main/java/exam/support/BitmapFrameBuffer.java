/*
 * Wraps a BitmapInfo frame source as a CacheKey. The constructor reads the source's FrameMetadata
 * once and derives from it the per-frame durations, their bitmapPool sum and prefix sums, clipped
 * bounds and an eager copy of each FrameInfo. The getters then answer from those arrays. Frames
 * themselves are fetched from the source on demand, and the bitmap field is guarded by this
 * instance's monitor.
 */
package exam.support;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class BitmapFrameBuffer implements CacheKey {

    public final FrameInfo[] frameCache;
    public final IntArrayUtils bitmapPool;

    public Bitmap bitmap;

    public final FrameMetadata frameMetadata;

    public final int[] frameDurations;

    public final int initialFrame;
    public final int[] frameIndices;

    public final Rect bounds;

    public final BitmapInfo frameSource;

    public BitmapFrameBuffer(IntArrayUtils bitmapPool, BitmapInfo frameSource, Rect rect) {
        this.bitmapPool = bitmapPool;
        this.frameSource = frameSource;
        this.frameMetadata = frameSource.getMetadata();
        this.frameDurations = this.frameMetadata.getFrameDurations();
        // Runs before sum and prefixSums, so both see the durations array after replaceSmallValues
        // has been applied to it.
        bitmapPool.replaceSmallValues(this.frameDurations);
        this.initialFrame = bitmapPool.sum(this.frameDurations);
        this.frameIndices = bitmapPool.prefixSums(this.frameDurations);
        this.bounds = computeBounds(this.frameMetadata, rect);
        this.frameCache = new FrameInfo[this.frameMetadata.getFrameCount()];
        for (int i = 0; i < this.frameMetadata.getFrameCount(); i++) {
            this.frameCache[i] = this.frameMetadata.getFrameInfo(i);
        }
    }

    /**
     * The origin is always 0,0. With metadata of 100x80 and a 200x50 rect the result is
     * 0,0-100,50, and a null rect gives the full 100x80.
     */
    public static Rect computeBounds(FrameMetadata metadata, Rect rect) {
        if (rect == null) {
            return new Rect(0, 0, metadata.getWidth(), metadata.getHeight());
        }
        return new Rect(0, 0, Math.min(rect.width(), metadata.getWidth()), Math.min(rect.height(), metadata.getHeight()));
    }

    @Override
    public SharedReference<Bitmap> getFrameAsync(final int frameIndex) {
        return this.frameSource.getFrame(frameIndex);
    }

    @Override
    public CacheKey resize(Rect rect) {
        Rect computed = computeBounds(this.frameMetadata, rect);
        // Rect.equals compares coordinates, so a different rect that clips to the same size reuses
        // this instance. Otherwise a new buffer rereads the metadata and durations from the
        // source.
        if (computed.equals(this.bounds)) {
            return this;
        }
        return new BitmapFrameBuffer(this.bitmapPool, this.frameSource, rect);
    }

    @Override
    public void recycle() {
        // Synchronizing with getSizeInBytes keeps the size from reading a bitmap that is being
        // recycled. Nulling the field makes repeat calls do nothing.
        synchronized (this) {
            if (this.bitmap != null) {
                this.bitmap.recycle();
                this.bitmap = null;
            }
        }
    }

    @Override
    public int getFrameCountInSource() {
        return this.frameSource.getFrameCount();
    }

    @Override
    public int getFrameCount() {
        return this.frameMetadata.getFrameCount();
    }

    @Override
    public int getFrameDuration(int frameIndex) {
        return this.frameDurations[frameIndex];
    }

    @Override
    public int getInitialFrame() {
        return this.initialFrame;
    }

    @Override
    public FrameInfo getCachedFrame(int frameIndex) {
        return this.frameCache[frameIndex];
    }

    @Override
    public int getFrameIndex(int frameIndex) {
        Preconditions2.checkElementIndex(frameIndex, this.frameIndices.length);
        return this.frameIndices[frameIndex];
    }

    @Override
    public int getFrameBlend(int frameIndex) {
        // Searches the frameIndices array built by prefixSums with bitmapPool.findInsertionIndex,
        // unlike the other per-frame getters, which index their arrays directly.
        return this.bitmapPool.findInsertionIndex(this.frameIndices, frameIndex);
    }

    @Override
    public int getLoopCount() {
        return this.frameMetadata.getLoopCount();
    }

    @Override
    public synchronized int getSizeInBytes() {
        // Counts the bitmap's allocation size only while a bitmap is held, plus the metadata's own
        // size.
        return (this.bitmap != null ? 0 + this.bitmapPool.getAllocationSize(this.bitmap) : 0) + this.frameMetadata.getSizeInBytes();
    }

    @Override
    public int getRawWidth() {
        return this.frameMetadata.getWidth();
    }

    @Override
    public int getRawHeight() {
        return this.frameMetadata.getHeight();
    }

    @Override
    public int getBoundsWidth() {
        return this.bounds.width();
    }

    @Override
    public int getBoundsHeight() {
        return this.bounds.height();
    }

    @Override
    public BitmapInfo getFrameSource() {
        return this.frameSource;
    }
}
