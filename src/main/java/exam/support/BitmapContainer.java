package exam.support;

import android.graphics.Bitmap;

/**
 * Holds the first frame of an animated image and the transformation that produced it.
 */
public class BitmapContainer {
    public Bitmap bitmap;
    public Transformation<Bitmap> transformation;

    public BitmapContainer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Transformation<Bitmap> transformation, Bitmap bitmap) {
        this.transformation = transformation;
        this.bitmap = bitmap;
    }
}
