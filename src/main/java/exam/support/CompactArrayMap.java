package exam.support;

import androidx.collection.ArrayMap;

/**
 * A map for a few entries, kept in arrays.
 */
public class CompactArrayMap<K, V> extends ArrayMap<K, V> {
}
