/*
 * Computes hex SHA-256 strings for CacheKey3 values and memoizes them in a 1000-entry LruCache,
 * taking the cache's lock for every read and write.
 */
package exam.support;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestCache{
    public final LruCache<CacheKey3, String> cache = new LruCache<>(1000);

    public String sha256Of(CacheKey3 key) {
        String result;
        //final 作为对象，可以，只是对象指向的引用无法改变啊
        synchronized(this.cache) {
            result = this.cache.get(key);
        }

        // The lock is not held while hashing, so two threads that miss on the same key may both
        // compute it, and the later put overwrites the earlier one.
        if (result == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDigest(messageDigest);
                result = HexUtil.toHexString(messageDigest.digest());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            synchronized(this.cache) {
                this.cache.put(key,result);
            }
        }
        return result;
    }
}
