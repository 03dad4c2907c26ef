package exam.support;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * A cache key that writes what identifies it into a digest.
 */
public interface CacheKey3 {
    void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
