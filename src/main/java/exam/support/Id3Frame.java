package exam.support;

/**
 * A frame of ID3 metadata, such as a picture.
 */
public interface Id3Frame {
}
