/*
 * Transforms a pair that holds a bitmap resource, a frame-container resource, or both. It applies
 * the matching inner transformation and makes a new wrapper only when the result differs from the
 * input. The bitmap branch is checked first: when a bitmap and a bitmap transformation are both
 * present, the frame resource is passed through unchanged.
 */
package exam.support;

import android.graphics.Bitmap;

public class GifDrawableTransformation implements Transformation<BitmapResourcePair> {
    public final Transformation<Bitmap> bitmapTransformation;
    public final Transformation<BitmapContainer> frameTransformation;

    public GifDrawableTransformation(Transformation<Bitmap> transformation, Transformation<BitmapContainer> transformation2) {
        this.bitmapTransformation = transformation;
        this.frameTransformation = transformation2;
    }

    public GifDrawableTransformation(BitmapPool bitmapPool, Transformation<Bitmap> transformation) {
        // Builds the frame transformation by wrapping the same bitmap transformation and pool in a
        // BitmapTransformer, so both branches apply the same bitmap step.
        this(transformation, new BitmapTransformer(transformation, bitmapPool));
    }

    @Override
    public Resource<BitmapResourcePair> transform(Resource<BitmapResourcePair> resource, int i, int i2) {
        Resource<Bitmap> bitmapResource = resource.get().getBitmapResource();
        Resource<BitmapContainer> resource2 = resource.get().getFrameResource();
        if (bitmapResource != null && this.bitmapTransformation != null) {
            Resource<Bitmap> transformedBitmap = this.bitmapTransformation.transform(bitmapResource, i, i2);
            // An equal result means nothing changed, so the input resource is returned and no new
            // pair is allocated.
            if (!bitmapResource.equals(transformedBitmap)) {
                return new ResourceWrapper(new BitmapResourcePair(transformedBitmap, resource.get().getFrameResource()));
            }
            return resource;
        }
        // Reached only when the bitmap resource or the bitmap transformation is null.
        if (resource2 != null && this.frameTransformation != null) {
            Resource<BitmapContainer> transformedFrame = this.frameTransformation.transform(resource2, i, i2);
            if (!resource2.equals(transformedFrame)) {
                resource = new ResourceWrapper(new BitmapResourcePair(resource.get().getBitmapResource(), transformedFrame));
            }
        }
        return resource;
    }

    @Override
    public String getId() {
        // The id comes only from the bitmap transformation, so two instances that differ only in
        // their frame transformation report the same id.
        return this.bitmapTransformation.getId();
    }
}
