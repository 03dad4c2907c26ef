package exam.support;

import java.util.HashMap;
import java.util.Map;

/**
 * A read-only copy of a registry's serializers, for lookups without locking.
 */
public final class TypeIndex {
    private final Map<TypeKey, JsonSerializer<Object>> serializers;

    private TypeIndex(Map<TypeKey, JsonSerializer<Object>> serializers) {
        this.serializers = serializers;
    }

    public static TypeIndex create(Map<TypeKey, JsonSerializer<Object>> serializers) {
        return new TypeIndex(new HashMap<>(serializers));
    }
}
