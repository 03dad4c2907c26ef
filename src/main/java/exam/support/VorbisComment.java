/*
 * Holds one stream comment split into its key and its value; toString prints it as "VC:
 * key=value".
 */
package exam.support;

/**
 * One "key=value" comment of a stream.
 */
public final class VorbisComment {
    public final String key;
    public final String value;

    public VorbisComment(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return "VC: " + key + "=" + value;
    }
}
