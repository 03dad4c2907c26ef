package exam.support;

/**
 * An immutable sequence of bytes.
 */
public interface ByteSequence {
}
