/*
 * Groups three object pools, each constructed with the argument 256, plus a 32-element PoolSlot
 * array.
 */
package exam.support;

public class ImageCaches {
    public ObjectPool<PoolEntry> encodedCache = new BoundedObjectPool<>(256);
    public ObjectPool<PoolEntry> decodedCache = new BoundedObjectPool<>(256);
    public ObjectPool<PoolSlot> bitmapCache  = new BoundedObjectPool<>(256);
    public PoolSlot[] recycleBin = new PoolSlot[32];
}
