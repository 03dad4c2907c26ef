package exam.support;

/**
 * Bytes waiting to be written to a {@link ByteSink}.
 */
public final class DataBuffer {
}
