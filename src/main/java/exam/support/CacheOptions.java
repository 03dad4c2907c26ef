package exam.support;

/**
 * The options {@link RequestQueues} gives each cache it creates; {@link WeightedCache} keeps them.
 */
public class CacheOptions implements WeightedCache.CacheOptions {
}
