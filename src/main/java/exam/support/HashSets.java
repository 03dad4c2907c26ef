package exam.support;

import java.util.HashSet;

/**
 * Provides a static method for creating mutable {@link HashSet} instances.
 */
public final class HashSets {

    /**
     * Returns a new, empty, mutable set on each call.
     */
    public static <E> HashSet<E> newHashSet() {
        return new HashSet<E>();
    }
}
