package exam.support;

/**
 * A resource for a {@link BitmapResourcePair}; recycling it recycles the part it holds.
 */
public class ResourceWrapper implements Resource<BitmapResourcePair> {
    public final BitmapResourcePair data;

    public ResourceWrapper(BitmapResourcePair data) {
        this.data = data;
    }

    @Override
    public BitmapResourcePair get() {
        return data;
    }

    @Override
    public void recycle() {
        if (data.getBitmapResource() != null) {
            data.getBitmapResource().recycle();
        }
        if (data.getFrameResource() != null) {
            data.getFrameResource().recycle();
        }
    }
}
