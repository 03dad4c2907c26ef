/*
 * Applies a bitmap transformation to the bitmap inside a container. The bitmap is wrapped in a
 * pooled resource and transformed, and the result is set back into the same container, so the
 * input resource itself is returned.
 */
package exam.support;

import android.graphics.Bitmap;

public class BitmapTransformer implements Transformation<BitmapContainer> {
    public final Transformation<Bitmap> bitmapTransformation;
    public final BitmapPool bitmapPool;

    public BitmapTransformer(
            Transformation<Bitmap> bitmapTransformation, BitmapPool bitmapPool) {
        this.bitmapTransformation = bitmapTransformation;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<BitmapContainer> transform(Resource<BitmapContainer> resource, int outWidth, int outHeight) {
        BitmapContainer gifDrawable = resource.get();
        Resource<Bitmap> bitmapResource =
                new BitmapResourceWrapper(resource.get().getBitmap(), bitmapPool);
        Resource<Bitmap> transformed =
                bitmapTransformation.transform(bitmapResource, outWidth, outHeight);
        // Recycle the wrapper only when a different resource came back; otherwise its bitmap is
        // the one stored in the container below.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        gifDrawable.setBitmap(bitmapTransformation, transformed.get());
        return resource;
    }

    @Override
    public String getId() {
        return bitmapTransformation.getId();
    }
}
