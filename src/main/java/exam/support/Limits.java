package exam.support;

/**
 * Size limits of a cache, in entries and in weight, overall, for entries no client uses ("hot")
 * and for a single entry.
 */
public class Limits {
    public final int maxWeight;
    public final int maxEntries;
    public final int maxHotWeight;
    public final int maxHotEntries;
    public final int maxEntryWeight;

    public Limits(int maxWeight, int maxEntries, int maxHotWeight, int maxHotEntries, int maxEntryWeight) {
        this.maxWeight = maxWeight;
        this.maxEntries = maxEntries;
        this.maxHotWeight = maxHotWeight;
        this.maxHotEntries = maxHotEntries;
        this.maxEntryWeight = maxEntryWeight;
    }
}
