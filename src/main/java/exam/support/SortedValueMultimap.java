package exam.support;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;

/**
 * A multimap whose value sets are sorted when a value comparator is given.
 */
public class SortedValueMultimap<K, V> extends MultimapBase<K, V> {
    public final transient ValueSet<V> emptySet;

    public SortedValueMultimap(
            ValueMap<K, ValueSet<V>> map, int size, Comparator<? super V> valueComparator) {
        super(map, size);
        this.emptySet = sortedSetFor(valueComparator);
    }

    /**
     * Returns the value set for the given comparator: a sorted one, or the plain one if the comparator is null.
     */
    public static <V> ValueSet<V> sortedSetFor(Comparator<? super V> comparator) {
        // With a null comparator the values stay in their given order and are not sorted.
        return (comparator == null) ? ValueSet.emptyInstance() : ValueSets
                .sortedSetOf(comparator);
    }

    /**
     * Returns a multimap containing the given entries, in order; entries without values are skipped.
     *
     * @param entries the entries for which to create a multimap
     * @return a multimap containing the given entries
     */
    public static <K, V> SortedValueMultimap<K, V> copyOf(
            Collection<? extends Map.Entry<? extends K, ? extends Collection<? extends V>>> entries, Comparator<? super V> valueComparator) {
        // An empty input always yields the shared empty instance, whatever the comparator.
        if (entries.isEmpty()) {
            return emptyInstance();
        }

        ValueMap.Builder<K, ValueSet<V>> builder = new ValueMap.Builder<>(
                entries.size());
        int i = 0;

        for (Map.Entry<? extends K, ? extends Collection<? extends V>> valueList : entries) {
            K key = valueList.getKey();
            ValueSet<V> collection = valueSetCopyOf(valueComparator,
                    (Collection<? extends V>) valueList.getValue());
            // Keys whose values are all absent are dropped, so no key maps to an empty set, and
            // the size counts only stored values.
            if (!collection.isEmpty()) {
                builder.put(key, collection);
                i += collection.size();
            }
        }

        // For example, entries a=[1, 2] and b=[] give a multimap with only key a and a size of 2.
        return new SortedValueMultimap<>(builder.build(), i, valueComparator);
    }

    public static <V> ValueSet<V> valueSetCopyOf(Comparator<? super V> valueComparator,
                                                 Collection<? extends V> collection) {
        return (valueComparator == null) ? ValueSet.copyOf(collection) : ValueSets
                .sortedCopyOf(valueComparator, collection);
    }

    /**
     * Returns an empty multimap.
     *
     * @return an empty multimap
     */
    public static <K, V> SortedValueMultimap<K, V> emptyInstance() {
        return (SortedValueMultimap<K, V>) EmptyHolder4.EMPTY;
    }

    public static final class SortedValueBuilder<K, V> extends MultimapBase.Builder<K, V> {
        /**
         * Creates a multimap from the collected entries, sorted by key when a key comparator is set.
         */
        public SortedValueMultimap<K, V> build() {
            @SuppressWarnings("unchecked")
            Collection<Map.Entry<K, Collection<V>>> entries = map.entrySet();
            if (this.keyComparator != null) {
                @SuppressWarnings("unchecked")
                Ordering<K> key_comparator = Ordering.from((Comparator<K>) this.keyComparator);
                // copyOf keeps entry order, so sorting the entries here is what sets the key
                // order.
                entries = key_comparator.onKeys().sortedCopy(entries);
            }

            return SortedValueMultimap.copyOf(entries, (Comparator<? super V>) valueComparator);
        }
    }
}
