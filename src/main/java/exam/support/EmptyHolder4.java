/*
 * Shares one empty multimap, built once from an empty value map, for every caller.
 */
package exam.support;

/**
 * Holds the shared empty multimap.
 */
public final class EmptyHolder4 {
    public static final SortedValueMultimap<Object, Object> EMPTY =
            new SortedValueMultimap<>(new ValueMap.Builder<Object, ValueSet<Object>>(0).build(), 0, null);

    private EmptyHolder4() {
    }
}
