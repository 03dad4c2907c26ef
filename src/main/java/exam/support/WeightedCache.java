/*
 * Caches weighted values behind reference counts. coldEntries holds every cached entry and
 * hotEntries only those no client holds, and trimming drops hot entries alone, eldest first. get
 * and put hand out SharedReferences whose closing runs finishRelease, which lowers the count and
 * returns an unheld entry to hotEntries. After each of these calls, trimToLimits evicts hot
 * entries until the limits fit. Values are closed and RemovalListeners called after the lock is
 * released, and limits are reloaded from their supplier at most once per five minutes.
 */
package exam.support;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class WeightedCache<K, V> implements Cache<K, V>, Trimmable {
    /**
     * Minimum gap, in uptime milliseconds, between reloads of limits from limitsProvider.
     */
    public static final long EXPIRY_MILLIS = TimeUnit.MINUTES.toMillis(5);

    public static class Entry<K, V> {
        public final K key;
        public final SharedReference<V> value;
        /**
         * Client references handed out by wrapEntry and not yet released; the entry may enter
         * hotEntries only while this is zero.
         */
        public int refCount;
        /**
         * Set once the entry leaves coldEntries and never cleared; acquire, markEvicted and
         * tryPromote all reject such an entry.
         */
        public boolean evicted;
        public final RemovalListener<K> listener;

        public Entry(K key, SharedReference<V> value, RemovalListener<K> listener) {
            this.key = Preconditions2.checkNotNull(key);
            this.value = Preconditions2.checkNotNull(SharedReference.cloneOrNull(value));
            this.refCount = 0;
            this.evicted = false;
            this.listener = listener;
        }

        public static <K, V> Entry<K, V> create(K key, SharedReference<V> value, RemovalListener<K> listener) {
            return new Entry<>(key, value, listener);
        }
    }

    public final Weigher<V> weigher;
    public final CacheOptions options;
    public final Supplier<Limits> limitsProvider;
    /**
     * Subset of coldEntries that no client holds; eldestKey picks the next one to trim.
     */
    public final LruMap<K, Entry<K, V>> hotEntries;
    /**
     * Every cached entry, held or not, so held counts and weights below are cold minus hot.
     */
    public final LruMap<K, Entry<K, V>> coldEntries;
    
    public long lastTrimTime;
    public Limits limits;

    public WeightedCache(Weigher<V> weigher, CacheOptions options, Supplier<Limits> limitsProvider) {
        this.weigher = weigher;
        this.hotEntries = new LruMap<>(toEntryWeigher(weigher));
        this.coldEntries = new LruMap<>(toEntryWeigher(weigher));
        this.options = options;
        this.limitsProvider = limitsProvider;
        this.limits = limitsProvider.get();
        this.lastTrimTime = SystemClock.uptimeMillis();
    }

    public final synchronized SharedReference<V> wrapEntry(final Entry<K, V> entry) {
        // Counts the new client before wrapping; closing the returned reference runs finishRelease
        // for this entry, which undoes the count.
        acquire(entry);
        return SharedReference.wrapWithReleaser(
                entry.value.getValue(),
                new ValueReleaser<V>() {
                    @Override
                    public void release(V value) {
                        WeightedCache.releaseFromCallback(WeightedCache.this, entry);
                    }
                });
    }

    public final Weigher<Entry<K, V>> toEntryWeigher(final Weigher<V> weighter) {
        return new Weigher<Entry<K, V>>() {
            @Override
            public int weigh(Entry<K, V> entry) {
                return weighter.weigh(entry.value.getValue());
            }
        };
    }

    public final synchronized void acquire(Entry<K, V> entry) {
        Preconditions2.checkNotNull(entry);
        Preconditions2.checkState(!entry.evicted);
        entry.refCount++;
    }

    public static <K, V> void notifyRemoved(Entry<K, V> entry) {
        if (entry != null && entry.listener != null) {
            entry.listener.onRemoval(entry.key, false);
        }
    }

    @Override
    public SharedReference<V> put(K key, SharedReference<V> value) {
        return putEntry(key, value, null);
    }

    public static <K, V> void notifyEvicted(Entry<K, V> entry) {
        if (entry != null && entry.listener != null) {
            entry.listener.onRemoval(entry.key, true);
        }
    }

    public final synchronized ArrayList<Entry<K, V>> evictToFit(int maxCount, int maxWeight) {
        // Negative limits act as zero, which evicts every hot entry.
        maxCount = Math.max(maxCount, 0);
        maxWeight = Math.max(maxWeight, 0);
        // Returns null rather than an empty list when nothing must go; every caller below accepts
        // null.
        if (hotEntries.size() <= maxCount && hotEntries.weight() <= maxWeight) {
            return null;
        }
        
        ArrayList<Entry<K, V>> evictedEntries = new ArrayList<>();
        // Each round drops the eldest hot entry from both maps; with maxCount 2 and four hot
        // entries, two rounds remove the two eldest.
        while (hotEntries.size() > maxCount || hotEntries.weight() > maxWeight) {
            K evictKey = hotEntries.eldestKey();
            hotEntries.remove(evictKey);
            Entry<K, V> evicted = coldEntries.remove(evictKey);
            evictedEntries.add(evicted);
        }
        return evictedEntries;
    }

    public synchronized int getColdWeight() {
        // Weight held by clients, because every hot entry is also in coldEntries; getColdSize
        // counts entries the same way.
        return coldEntries.weight() - hotEntries.weight();
    }

    public final synchronized boolean canFit(V value) {
        int weight = weigher.weigh(value);
        // The value must fit the per-entry limit, and held entries must leave room for one more by
        // count and by weight: with maxWeight 100 and 70 held, a weight of 30 fits but 31 does
        // not.
        return weight <= limits.maxEntryWeight
            && getColdSize() <= limits.maxEntries - 1
            && getColdWeight() <= limits.maxWeight - weight;
    }

    public static <K, V> void releaseFromCallback(WeightedCache<K, V> cache, Entry<K, V> entry) {
        cache.finishRelease(entry);
    }

    public final synchronized void markEvicted(Entry<K, V> entry) {
        Preconditions2.checkNotNull(entry);
        Preconditions2.checkState(!entry.evicted);
        entry.evicted = true;
    }

    public final synchronized void markAllEvicted(ArrayList<Entry<K, V>> entries) {
        if (entries != null) {
            for (Entry<K, V> entry : entries) {
                markEvicted(entry);
            }
        }
    }

    @Override
    public SharedReference<V> get(K key) {
        Preconditions2.checkNotNull(key);
        Entry<K, V> oldEntry;
        SharedReference<V> clientRef;
        synchronized (this) {
            // A hit leaves hotEntries because a client is about to hold it; its listener is told
            // with false once the lock is released.
            oldEntry = hotEntries.remove(key);
            Entry<K, V> entry = coldEntries.get(key);
            clientRef = entry == null ? null : wrapEntry(entry);
        }
        notifyRemoved(oldEntry);
        // Reloading the limits and trimming run on every call, hit or miss, after the lock is
        // released.
        refreshLimits();
        trimToLimits();
        return clientRef;
    }

    public final synchronized boolean tryPromote(Entry<K, V> entry) {
        // Only an unheld, still-cached entry returns to hotEntries, where trimming can reach it.
        if (!entry.evicted && entry.refCount == 0) {
            hotEntries.put(entry.key, entry);
            return true;
        }
        return false;
    }

    public final synchronized void release(Entry<K, V> entry) {
        Preconditions2.checkNotNull(entry);
        // The check fails instead of letting an extra release drive the count below zero.
        Preconditions2.checkState(entry.refCount > 0);
        entry.refCount--;
    }

    public final SharedReference<V> getReleasableValue(Entry<K, V> entry) {
        synchronized (this) {
            Preconditions2.checkNotNull(entry);
            // The cache's reference is handed back for closing only when the entry is both evicted
            // and unheld; otherwise closing waits for the last release.
            return entry.evicted && entry.refCount == 0 ? entry.value : null;
        }
    }

    public final void finishRelease(Entry<K, V> entry) {
        Preconditions2.checkNotNull(entry);
        SharedReference<V> oldRef;
        boolean wasPromoted;
        // Release, promotion and the releasable check share one lock, so no get can take the entry
        // between them.
        synchronized (this) {
            release(entry);
            wasPromoted = tryPromote(entry);
            oldRef = getReleasableValue(entry);
        }
        SharedReference.closeIfPresent(oldRef);
        // The listener is called with true only when the entry was moved into hotEntries.
        notifyEvicted(wasPromoted ? entry : null);
        refreshLimits();
        trimToLimits();
    }

    public synchronized int getColdSize() {
        return coldEntries.size() - hotEntries.size();
    }

    public final void refreshLimits() {
        synchronized (this) {
            // Keeps the current limits until five minutes have passed: after a reload at uptime
            // 1000 ms, every call before 301000 ms returns here.
            if (lastTrimTime + EXPIRY_MILLIS > SystemClock.uptimeMillis()) {
                return;
            }
            lastTrimTime = SystemClock.uptimeMillis();
            limits = limitsProvider.get();
        }
    }

    public final void notifyAllEvicted(ArrayList<Entry<K, V>> entries) {
        if (entries != null) {
            for (Entry<K, V> entry : entries) {
                // Entries from evictToFit were unheld and have just been marked evicted, so their
                // values are closed here.
                SharedReference<V> ref = getReleasableValue(entry);
                SharedReference.closeIfPresent(ref);
            }
        }
    }

    public final void trimToLimits() {
        ArrayList<Entry<K, V>> evictedEntries;
        synchronized (this) {
            // Hot entries get only what held entries leave: with maxEntries 100, 80 held and
            // maxHotEntries 50, at most 20 stay hot, and weight is bounded the same way.
            int hotEntries = Math.min(limits.maxHotEntries, limits.maxEntries - getColdSize());
            int hotWeight = Math.min(limits.maxHotWeight, limits.maxWeight - getColdWeight());
            evictedEntries = this.evictToFit(hotEntries, hotWeight);
            // Marking happens under the lock, so acquire rejects these entries before their values
            // are closed.
            markAllEvicted(evictedEntries);
        }
        notifyAllEvicted(evictedEntries);
        notifyAllRemoved(evictedEntries);
    }

    public final void notifyAllRemoved(ArrayList<Entry<K, V>> entries) {
        if (entries != null) {
            for (Entry<K, V> entry : entries) {
                notifyRemoved(entry);
            }
        }
    }

    public SharedReference<V> putEntry(K key, SharedReference<V> value, RemovalListener<K> listener) {
        Preconditions2.checkNotNull(key);
        Preconditions2.checkNotNull(value);
        this.refreshLimits();
        Entry<K, V> oldEntry;
        SharedReference<V> clientRef = null;
        SharedReference<V> oldRef;
        synchronized (this) {
            oldEntry = hotEntries.remove(key);
            // An entry already under this key leaves both maps and is marked evicted; its value is
            // closed now if unheld, otherwise on its last release.
            Entry<K, V> evicted = coldEntries.remove(key);
            if (evicted != null) {
                markEvicted(evicted);
                oldRef = getReleasableValue(evicted);
            } else {
                oldRef = null;
            }
            // A value that does not fit is not cached and null is returned, yet any old entry for
            // the key has still been dropped.
            if (canFit(value.getValue())) {
                Entry<K, V> entry = Entry.create(key, value, listener);
                coldEntries.put(key, entry);
                clientRef = wrapEntry(entry);
            }
        }
        SharedReference.closeIfPresent(oldRef);
        notifyRemoved(oldEntry);
        trimToLimits();
        return clientRef;
    }

    public interface CacheOptions {}

    public interface RemovalListener<K> {
        /**
         * evicted is false when an entry leaves hotEntries through a get, a put over its key or
         * trimming, and true when a released entry enters hotEntries.
         */
        void onRemoval(K key, boolean evicted);
    }
}
