package exam.support;

/**
 * The codec of a stream.
 */
public enum StreamCodec {
    UNKNOWN,
    AAC,
    MP3,
    OPUS,
    VORBIS
}
