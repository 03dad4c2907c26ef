/*
 * Holds an optional key string that alone decides equality and hashing, and can be exported as a
 * Bundle. Instances come from the constructor or from ApiKeyBuilder, whose apiName field becomes
 * the key.
 */
package exam.support;

import android.os.Bundle;

public class ApiKey
        implements Api.ApiExtras.ApiExtrasListener, Api.ApiExtras{
    /**
     * This is built from an untouched builder, so its key is null and its bundle is empty.
     */
    public static final ApiKey DEFAULT = (new ApiKeyBuilder()).build();
    public final String key;

    public ApiKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ApiKey)) {
            return false;
        }
        final ApiKey other = (ApiKey) object;
        return HashUtil.equal(key, other.key);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null key leaves the bundle with no "api" entry rather than a null value.
        if (key != null) {
            bundle.putString("api", key);
        }
        return bundle;
    }

    public static ApiKeyBuilder builder() {
        return new ApiKeyBuilder();
    }

    @Override
    public final int hashCode() {
        return HashUtil.hash(key);
    }

    /** A {@link ApiKey} builder. */
    public static class ApiKeyBuilder {
        public String apiName;
        public ApiKeyBuilder() {}

        /**
         * Creates an {@link ApiKey} from this builder.
         */
        public ApiKey build() {
            return new ApiKey(apiName);
        }
    }
}
