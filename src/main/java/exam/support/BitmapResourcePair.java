package exam.support;

import android.graphics.Bitmap;

/**
 * Either a still bitmap or an animated frame container; one of the two is null.
 */
public class BitmapResourcePair {
    public final Resource<Bitmap> bitmapResource;
    public final Resource<BitmapContainer> frameResource;

    public BitmapResourcePair(Resource<Bitmap> bitmapResource, Resource<BitmapContainer> frameResource) {
        this.bitmapResource = bitmapResource;
        this.frameResource = frameResource;
    }

    public Resource<Bitmap> getBitmapResource() {
        return bitmapResource;
    }

    public Resource<BitmapContainer> getFrameResource() {
        return frameResource;
    }
}
