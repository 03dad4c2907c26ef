package exam.support;

import android.graphics.Bitmap;

/**
 * A bitmap resource that returns its bitmap to the pool when recycled.
 */
public class BitmapResourceWrapper implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResourceWrapper(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    /**
     * A bitmap the pool does not keep is recycled.
     */
    @Override
    public void recycle() {
        if (!bitmapPool.put(bitmap)) {
            bitmap.recycle();
        }
    }
}
