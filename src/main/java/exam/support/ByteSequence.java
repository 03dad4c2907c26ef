package exam.support;

/**
 * An immutable sequence of bytes.
 */
public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
