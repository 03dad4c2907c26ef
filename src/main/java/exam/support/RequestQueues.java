/*
 * Builds a WeightedCache in which each entry weighs its getSize value, using default CacheOptions
 * and the given limits supplier. The cache is registered with the given CacheRegistry before it is
 * returned.
 */
package exam.support;

/**
 * Factory for creating WeightedCache instances.
 */
public class RequestQueues {

    public static WeightedCache<EntryKey, SizedEntry> createRequestQueue(
            final Supplier<Limits> scheduler,
            final CacheRegistry disposables) {
        final Weigher<SizedEntry> weigher = new Weigher<SizedEntry>() {
            @Override
            public int weigh(SizedEntry request) {
                // An entry's weight is exactly the size it reports.
                return request.getSize();
            }
        };
        final CacheOptions options = new CacheOptions();
        final WeightedCache<EntryKey, SizedEntry> weightedCache = new WeightedCache<>(
                weigher,
                options,
                scheduler
        );

        disposables.register(weightedCache);
        return weightedCache;
    }

}
