/*
 * Cache key naming one resource by a source key, a parent key, the target width and height, and
 * the ids of up to six optional components. equals and hashCode compare the components by getId
 * rather than by identity, so separately built keys with equally named parts match. updateDigest
 * writes the parts into a MessageDigest in a fixed order, and any change to that order changes
 * every digest. hashCode and toString are computed once and cached, which is consistent because
 * every input field is final; getDelegateKey lazily builds a DataCacheKey from key and parent
 * only.
 */
package exam.support;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CacheKey2 implements CacheKey3 {

    public final String key;
    public final CacheKey3 parent;
    public final int width;
    public final int height;
    public final ModelLoaderFactory sourceA;
    public final ModelLoaderFactory sourceB;
    public final Transformation sourceC;
    public final SourceDecoder sourceD;
    public final Transformer sourceE;
    public final KeyPart sourceF;
    /**
     * Built on the first getDelegateKey call and reused after that.
     */
    public CacheKey3 delegateKey;
    public String cachedString;
    /**
     * Zero means not yet computed. A hash that really is 0 is simply recomputed on each call, and
     * the result is the same each time.
     */
    public int cachedHash = 0;

    public CacheKey2(String key, CacheKey3 parent, int width, int height,
        ModelLoaderFactory sourceA, ModelLoaderFactory sourceB, Transformation sourceC,
        SourceDecoder sourceD, Transformer sourceE,
        KeyPart sourceF) {
        this.key = key;
        this.parent = parent;
        this.width = width;
        this.height = height;
        this.sourceA = sourceA;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
        this.sourceD = sourceD;
        this.sourceE = sourceE;
        this.sourceF = sourceF;
    }

    @Override public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // Width then height as two big-endian 4-byte ints, the ByteBuffer default; e.g. 100 by 50
        // gives 00 00 00 64 00 00 00 32.
        byte[] dimensionBytes =
            ByteBuffer.allocate(8).putInt(width).putInt(height).array();
        parent.updateDigest(messageDigest);
        messageDigest.update(key.getBytes("UTF-8"));
        messageDigest.update(dimensionBytes);
        // A missing component adds no bytes here, so only the other parts tell two such keys
        // apart.
        messageDigest.update((sourceA != null ? sourceA.getId() : "").getBytes("UTF-8"));
        messageDigest.update((sourceB != null ? sourceB.getId() : "").getBytes("UTF-8"));
        messageDigest.update((sourceC != null ? sourceC.getId() : "").getBytes("UTF-8"));
        messageDigest.update((sourceD != null ? sourceD.getId() : "").getBytes("UTF-8"));
        messageDigest.update((sourceF != null ? sourceF.getId() : "").getBytes("UTF-8"));
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CacheKey2 other = (CacheKey2) o;

        if (!key.equals(other.key)) return false;
        if (!parent.equals(other.parent)) return false;
        if (height != other.height) return false;
        if (width != other.width) return false;

        // XOR is true when exactly one side is null. When both are null the check moves on to the
        // next component, and when both are set their ids are compared.
        if (sourceC == null ^ other.sourceC == null) {
            return false;
        }
        if (sourceC != null && !sourceC.getId().equals(other.sourceC.getId())) {
            return false;
        }
        if (sourceB == null ^ other.sourceB == null) {
            return false;
        }
        if (sourceB != null && !sourceB.getId().equals(other.sourceB.getId())) {
            return false;
        }
        if (sourceA == null ^ other.sourceA== null) {
            return false;
        }
        if (sourceA != null && !sourceA.getId().equals(other.sourceA.getId())) {
            return false;
        }
        if (sourceD == null ^ other.sourceD == null) {
            return false;
        }
        if (sourceD != null && !sourceD.getId().equals(other.sourceD.getId())) {
            return false;
        }
        if (sourceE == null ^ other.sourceE == null) {
            return false;
        }
        if (sourceE != null && !sourceE.getId().equals(other.sourceE.getId())) {
            return false;
        }
        if (sourceF == null ^ other.sourceF == null) {
            return false;
        }
        if (sourceF != null && !sourceF.getId().equals(other.sourceF.getId())) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same parts that equals compares, using component ids, with the usual
     * multiply-by-31 step, so keys that are equal get equal hashes.
     */
    @Override public int hashCode() {
        if (cachedHash == 0) {
            cachedHash = key.hashCode();
            cachedHash = 31 * cachedHash + parent.hashCode();
            cachedHash = 31 * cachedHash + width;
            cachedHash = 31 * cachedHash + height;
            cachedHash = 31 * cachedHash + (sourceA != null ? sourceA.getId().hashCode() : 0);
            cachedHash = 31 * cachedHash + (sourceB != null ? sourceB.getId().hashCode() : 0);
            cachedHash = 31 * cachedHash + (sourceC != null ? sourceC.getId().hashCode() : 0);
            cachedHash = 31 * cachedHash + (sourceD != null ? sourceD.getId().hashCode() : 0);
            cachedHash = 31 * cachedHash + (sourceE != null ? sourceE.getId().hashCode() : 0);
            cachedHash = 31 * cachedHash + (sourceF != null ? sourceF.getId().hashCode() : 0);
        }
        return cachedHash;
    }

    /**
     * The delegate carries only key and parent, so keys that differ only in size or components
     * share one delegate value.
     */
    public CacheKey3 getDelegateKey() {
        if (delegateKey == null) {
            delegateKey = new DataCacheKey(key, parent);
        }
        return delegateKey;
    }

    @Override public String toString() {
        if (cachedString == null) {
            // Concatenates all parts without separators and keeps the string, since every field it
            // reads is final.
            cachedString = new StringBuilder()
                .append(key)
                .append(parent)
                .append(width)
                .append(height)
                .append(sourceA != null ? sourceA.getId() : "")
                .append(sourceB != null ? sourceB.getId() : "")
                .append(sourceC != null ? sourceC.getId() : "")
                .append(sourceD != null ? sourceD.getId() : "")
                .append(sourceE != null ? sourceE.getId() : "")
                .append(sourceF != null ? sourceF.getId() : "")
                .toString();
        }
        return cachedString;
    }
}
