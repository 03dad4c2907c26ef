package exam.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A container of basic metadata extracted from a FLAC stream.
 */
public final class StreamInfo {

  public final int minBlockSize;

  public final int maxBlockSize;

  public final int minFrameSize;

  public final int maxFrameSize;

  public final int sampleRate;

  public final int sampleRateCode;

  public final int channels;

  public final int bitsPerSample;

  public final int bitDepthCode;

  public final long totalSamples;

  public final StreamMetadata metadata;

  public final SeekTable seekTable;

  /** Container of seek data, as extracted from a FLAC seek table. */
  public static class SeekTable {

    /**
     * Creates a {@code SeekTable} from its elements.
     *
     * @param sampleNumbers The sample number of each seek point.
     * @param byteOffsets The offset to each seek point from the first frame.
     */
    public SeekTable(long[] sampleNumbers, long[] byteOffsets) {
      this.sampleNumbers = sampleNumbers;
      this.byteOffsets = byteOffsets;
    }

    public final long[] sampleNumbers;

    public final long[] byteOffsets;
  }

  /**
   * Interprets the FLAC stream info metadata block. Note that the {@code data} is assumed to
   * begin immediately after the block's header.
   *
   * @param data Byte array with the block. Must have sufficient limit to fit stream info metadata.
   * @param offset Offset in the byte array where the block (excluding header) begins.
   */
  public StreamInfo(byte[] data, int offset) {
    // The fields read here total 144 bits (18 bytes): 16+16+24+24+20+3+5+36. The block's trailing
    // MD5 signature is not read.
    BitReader reader = new BitReader(data);
    // The offset is given in bytes, but the reader counts bits.
    reader.skipBits(offset * Byte.SIZE);
    this.minBlockSize = reader.readBits(16);
    this.maxBlockSize = reader.readBits(16);
    this.minFrameSize = reader.readBits(24);
    this.maxFrameSize = reader.readBits(24);
    this.sampleRate = reader.readBits(20);
    this.sampleRateCode = sampleRateToCode(sampleRate);
    // The 3-bit field holds the channel count minus one, so it spans 1 to 8 channels.
    this.channels = reader.readBits(3) + 1;
    // The 5-bit field holds the depth minus one, so it spans 1 to 32 bits.
    this.bitsPerSample = reader.readBits(5) + 1;
    this.bitDepthCode = bitsToCode(bitsPerSample);
    // The 36-bit count does not fit in an int.
    this.totalSamples = reader.readBitsLong(36);
    // The seek table and metadata start out empty. They are attached later through the with*
    // copies.
    this.seekTable = null;
    this.metadata = null;
  }

  /**
   * Constructs a {@code StreamInfo} instance from a series of metadata values.
   *
   * @param minBlockSize Minimum size a frame in samples.
   * @param maxBlockSize Maximum size of a frame in samples.
   * @param minFrameSize Minimum size of a frame.
   * @param maxFrameSize Maximum size of a frame.
   * @param sampleRate Number of samples per second.
   * @param channels Number of audio channels.
   * @param bitsPerSample Resolution of each sample.
   * @param totalSamples Total number of samples.
   * @param seekTable Seek data, or null.
   * @param metadata Extracted metadata.
   */
  public StreamInfo(
      int minBlockSize,
      int maxBlockSize,
      int minFrameSize,
      int maxFrameSize,
      int sampleRate,
      int channels,
      int bitsPerSample,
      long totalSamples,
      SeekTable seekTable,
      StreamMetadata metadata) {
    this.minBlockSize = minBlockSize;
    this.maxBlockSize = maxBlockSize;
    this.minFrameSize = minFrameSize;
    this.maxFrameSize = maxFrameSize;
    this.sampleRate = sampleRate;
    this.sampleRateCode = sampleRateToCode(sampleRate);
    this.channels = channels;
    this.bitsPerSample = bitsPerSample;
    this.bitDepthCode = bitsToCode(bitsPerSample);
    this.totalSamples = totalSamples;
    this.seekTable = seekTable;
    this.metadata = metadata;
  }

  /** Returns a copy of {@code this} {@code StreamInfo} with the given seek table. */
  public StreamInfo withSeekTable(SeekTable seekTable) {
    return new StreamInfo(
        minBlockSize,
        maxBlockSize,
        minFrameSize,
        maxFrameSize,
        sampleRate,
        channels,
        bitsPerSample,
        totalSamples,
        seekTable,
        metadata);
  }

  public StreamMetadata appendMetadata(StreamMetadata metadata) {
    // When this stream has no metadata yet, the argument is returned unchanged, even if it is
    // null.
    return this.metadata != null ? this.metadata.merge(metadata) : metadata;
  }

  public static StreamMetadata parseVorbisComments(
      List<String> vorbisComments, List<Id3Frame> pictureFrames) {
    // Returns null when both lists are empty, and also when every comment is malformed and there
    // are no pictures.
    if (vorbisComments.isEmpty() && pictureFrames.isEmpty()) {
      return null;
    }

    // The raw list holds both VorbisComment entries and Id3Frame entries.
    List metadataPieces = new ArrayList<>();
    for (int i = 0; i < vorbisComments.size(); i++) {
      String vorbisComment = vorbisComments.get(i);
      String[] keyValue = vorbisComment.split("=", 2);
      // A comment that does not split into exactly one key and one value is logged and dropped.
      // For example, "ARTIST=Foo" becomes key ARTIST with value Foo.
      if (keyValue.length != 2) {
        String msg = String.valueOf(vorbisComment);
        Log2.warn(
            "FlacStreamMetadata",
            msg.length() != 0 ? "Failed to parse Vorbis comment: ".concat(msg)
                : new String("Failed to parse Vorbis comment: "));
      } else {
        metadataPieces.add(new VorbisComment(keyValue[0], keyValue[1]));
      }
    }
    // Picture frames come after all comments, each kept in its input order.
    metadataPieces.addAll(pictureFrames);

    return metadataPieces.isEmpty() ? null : new StreamMetadata(metadataPieces);
  }

  /** Returns a copy of {@code this} {@code StreamInfo} with the given frames added to its metadata. */
  public StreamInfo withId3Frames(List<Id3Frame> frames) {
    StreamMetadata metadata =
        appendMetadata(parseVorbisComments(Collections.emptyList(), frames));

    return new StreamInfo(
        minBlockSize,
        maxBlockSize,
        minFrameSize,
        maxFrameSize,
        sampleRate,
        channels,
        bitsPerSample,
        totalSamples,
        seekTable,
        metadata);
  }

  /**
   * Returns a copy of {@code this} {@code StreamInfo} with the given comments added to its
   * metadata.
   */
  public StreamInfo withVorbisComments(List<String> vorbisCommentsStrings) {
    StreamMetadata metadata =
        appendMetadata(parseVorbisComments(vorbisCommentsStrings, Collections.emptyList()));

    return new StreamInfo(
        minBlockSize,
        maxBlockSize,
        minFrameSize,
        maxFrameSize,
        sampleRate,
        channels,
        bitsPerSample,
        totalSamples,
        seekTable,
        metadata);
  }

  /**
   * Returns a {@link MediaFormat} instance representing this stream.
   *
   * @param streamMarker The codec specific data.
   * @param metadata Metadata to combine with the stream's own.
   */
  public MediaFormat createMediaFormat(byte[] streamMarker, StreamMetadata metadata) {
    // This changes the caller's array in place, so it must have at least five bytes. The value
    // 0x80 sets the last-metadata-block flag with block type 0 (STREAMINFO) in the header that
    // follows the four-byte marker.
    streamMarker[4] = (byte) 0x80;
    // A frame size of zero or less means it is unknown, and -1 is passed on.
    int maxInputSize =
        maxFrameSize <= 0 ? -1 : maxFrameSize;

    metadata = appendMetadata(metadata);

    return new MediaFormat.Builder()
        .setMimeType("audio/flac")
        .setMaxInputSize(maxInputSize)
        .setChannelCount(channels)
        .setSampleRate(sampleRate)
        .setCsdBuffers(Collections.singletonList(streamMarker))
        .setMetadata(metadata)
        .build();
  }

  /**
   * Returns an estimate of the maximum frame size.
   *
   * @return The maximum frame size, in bytes.
   */
  public long getMaxInputSize() {
    if (maxFrameSize > 0) {
      // This is the midpoint of the two frame sizes plus one; for example, min 1000 and max 3000
      // give 2001. The long cast keeps the sum from overflowing an int.
      return ((long) maxFrameSize + minFrameSize) / 2 + 1;
    } else {
      // Estimate from the block size when the frame size is unknown.
      long maxUncompressedSize = (minBlockSize == maxBlockSize && minBlockSize > 0)
          ? minBlockSize
          : 4096L;
      // This multiplies in long before dividing; for example, 4096 samples × 2 channels × 16 bits
      // / 8 + 64 = 16448 bytes.
      return maxUncompressedSize * channels * bitsPerSample / 8 + 64;
    }
  }

  /**
   * Returns the duration of the stream.
   *
   * @return Duration in microseconds.
   */
  public long getDurationUs() {
    // Zero total samples yields the fixed value below. Otherwise, 441000 samples at 44100 Hz give
    // 10000000 µs. A sample rate of zero with a nonzero total throws ArithmeticException.
    return totalSamples == 0
        ? -9223372036854775807L
        : (totalSamples * 1000000L) / sampleRate;
  }

  public long timeUsToSample(long timeUs) {
    // For example, 1500000 µs at 48000 Hz is sample 72000, which is then clamped to the last
    // sample. A very large timeUs overflows the product.
    return StreamUtil.clamp(timeUs * sampleRate / 1000000L, 0L, totalSamples - 1);
  }

  /*
   * Get code for number of bits per sample.
   */
  public static int bitsToCode(int bitsPerSample) {
    // Depths not listed here map to -1.
    switch (bitsPerSample) {
      case 8:
        return 1;
      case 12:
        return 2;
      case 16:
        return 4;
      case 20:
        return 5;
      case 24:
        return 6;
      default:
        return -1;
    }
  }

  /**
   * Get code for sample rate.
   */
  public static int sampleRateToCode(int sampleRate) {
    // Rates not listed here map to -1.
    switch (sampleRate) {
      case 88200:
        return 1;
      case 176400:
        return 2;
      case 192000:
        return 3;
      case 8000:
        return 4;
      case 16000:
        return 5;
      case 22050:
        return 6;
      case 24000:
        return 7;
      case 32000:
        return 8;
      case 44100:
        return 9;
      case 48000:
        return 10;
      case 96000:
        return 11;
      default:
        return -1;
    }
  }
}
