/*
 * Builds, once at class load, a fixed lookup from country calling code to region codes, and hands
 * the same unmodifiable map to every caller.
 */
package exam.support;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Country calling codes with the regions that use them. Non-geographic codes (toll-free,
 * satellite and the like) map to the single region "001".
 */
public final class CountryCodeMap {
    /**
     * Set in the static initializer, so build runs once and getMap never rebuilds the map.
     */
    private static final Map<Integer, List<String>> MAP = build();

    private CountryCodeMap() {
    }

    /** Returns the shared, unmodifiable map. */
    public static Map<Integer, List<String>> getMap() {
        return MAP;
    }

    private static Map<Integer, List<String>> build() {
        Map<Integer, List<String>> map = new HashMap<>();
        // None of these non-geographic codes is put again below, so no entry is overwritten.
        for (int code : new int[] {800, 808, 870, 878, 881, 882, 883, 888, 979}) {
            map.put(code, Collections.singletonList("001"));
        }
        // List order is kept as written, e.g. getMap().get(1) gives [US, CA].
        map.put(1, Arrays.asList("US", "CA"));
        map.put(7, Arrays.asList("RU", "KZ"));
        map.put(44, Arrays.asList("GB", "GG", "IM", "JE"));
        map.put(49, Collections.singletonList("DE"));
        map.put(61, Arrays.asList("AU", "CC", "CX"));
        map.put(86, Collections.singletonList("CN"));
        map.put(91, Collections.singletonList("IN"));
        map.put(92, Collections.singletonList("PK"));
        map.put(880, Collections.singletonList("BD"));
        map.put(971, Collections.singletonList("AE"));
        map.put(977, Collections.singletonList("NP"));
        // The wrapper makes put and remove on the returned map throw
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(map);
    }
}
