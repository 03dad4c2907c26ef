/*
 * Cache key made of a string id and a nested signature key; the digest, equals and hashCode all
 * use just these two parts.
 */
package exam.support;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * Key of the original data: the id and the signature only, no size or transformation.
 */
public class DataCacheKey implements CacheKey3 {
    public final String id;
    public final CacheKey3 signature;

    public DataCacheKey(String id, CacheKey3 signature) {
        this.id = id;
        this.signature = signature;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The id's UTF-8 bytes go in before the signature's, so the same pair always feeds the
        // digest in the same order.
        messageDigest.update(id.getBytes("UTF-8"));
        signature.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        return id.equals(other.id) && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; e.g. id hash 1 and signature hash 2 give 33.
        return 31 * id.hashCode() + signature.hashCode();
    }
}
