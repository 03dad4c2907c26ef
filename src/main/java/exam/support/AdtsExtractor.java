/*
 * Reads an ADTS audio stream in chunks for a single-track frame reader and publishes one seek map.
 * sniff and calculateDuration both skip leading ID3 tags through scanFrames, then walk frame
 * headers at the peek position. Each 13-bit frame size is read through the headerBuffer and
 * headerBits pair, which share one array. init must run before read. In read, calculateDuration
 * runs (when the flags ask for it) before maybeOutputSeekMap, so the averaged frame size is ready
 * when the seek map is chosen. seek only restarts the reader's segment; the scan and the seek map
 * happen once per instance.
 */
package exam.support;

import java.io.EOFException;
import java.io.IOException;

/**
 * Extracts data from the ADTS container format.
 */
public final class AdtsExtractor implements Decoder {

    /**
     * Factory for {@link AdtsExtractor} instances.
     */
    public static final DecoderProvider FACTORY = new DefaultFactory();
    /**
     * Chunk buffer refilled by each read call; 2048 is the most bytes a read requests.
     */
    public final ParsableBuffer buffer;
    /**
     * Reads bits over the same array as headerBuffer, so bytes peeked into headerBuffer.getData()
     * are visible here without copying.
     */
    public final BitReader headerBits;
    public final int flags;
    public final FrameReader reader;
    /**
     * Ten bytes fit the largest peek, the tag header in scanFrames.
     */
    public final ParsableBuffer headerBuffer;
    /**
     * Stays -1 until the first scanFrames call stores the byte count of the leading ID3 tags here;
     * later calls leave it unchanged.
     */
    public long durationUs;
    /**
     * Either -1 or, after calculateDuration, the average frame size in bytes over the scanned
     * frames.
     */
    public int bitrate;
    public long timeOffsetUs;
    public boolean trackStarted;
    /**
     * Set once a scan has finished or thrown, so calculateDuration never scans twice.
     */
    public boolean durationScanned;
    /**
     * Set once the single seek map has been sent to output.
     */
    public boolean outputStarted;
    public ExtractorOutput output;

    /**
     * Creates a new extractor for ADTS bitstreams.
     */
    public AdtsExtractor() {
        this(0);
    }

    /**
     * Creates a new extractor for ADTS bitstreams, using the specified flags to control the
     * extractor's behavior.
     *
     * @param flags Flags that control the extractor's behavior.
     */
    public AdtsExtractor(int flags) {
        // Flag 2 implies flag 1.
        this.flags =
            (flags & 2) != 0
                ? flags | 1
                : flags;
        reader = new FrameReader(true);
        buffer = new ParsableBuffer(2048);
        // Starting at -1 makes maybeOutputSeekMap treat the bitrate as invalid and lets scanFrames
        // see durationUs as unset.
        bitrate = -1;
        durationUs = -1;
        headerBuffer = new ParsableBuffer(10);
        headerBits = new BitReader(headerBuffer.getData());
    }

    /**
     * Creates a new array containing an {@link AdtsExtractor} instance.
     */
    public static Decoder[] createExtractors() {
        return new Decoder[]{new AdtsExtractor()};
    }

    /**
     * Same as {@link #createExtractors()}.
     */
    public static Decoder[] getDefaultExtractors() {
        return createExtractors();
    }

    /**
     * Computes the bitrate given the size of a frame.
     *
     * @param frameSizeBytes The size of the frame in bytes.
     * @param frameDurationUs The duration of the frame in microseconds.
     * @return The corresponding bitrate in bits per second.
     */
    public static int computeBitrate(int frameSizeBytes, long frameDurationUs) {
        // Bytes times 8 times 1,000,000, divided by the duration and truncated: 400 bytes over
        // 23220 us gives 3,200,000,000 / 23220 = 137812. A zero duration throws
        // ArithmeticException.
        return (int) (frameSizeBytes * 8 * 1000000L / frameDurationUs);
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        // The single track is registered with the reader before endTracks is called.
        reader.init(output, new Priority.TrackOptions(0, 1));
        output.endTracks();
    }

    @Override
    public void seek(long position, long timeUs) {
        // Clearing trackStarted makes the next read call startSegment with timeUs as the new
        // offset; position is not used, and the scan and seek-map flags stay set.
        trackStarted = false;
        reader.reset();
        timeOffsetUs = timeUs;
    }

    @Override
    public void release() {
        // Do nothing
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // headerPos marks where the current run of frames began and moves only when a candidate is
        // rejected.
        int startPos = scanFrames(input);
        int headerPos = startPos;
        int validFramesCount = 0;
        int totalValidFramesSize = 0;
        do {
            input.peekFully(headerBuffer.getData(), 0, 2);
            headerBuffer.setPosition(0);
            if (!FrameReader.isSyncWord(headerBuffer.readUnsignedShort())) {
                // Invalid sync byte.
                validFramesCount = 0;
                totalValidFramesSize = 0;
                // Restarts the peek one byte past the previous candidate, so each byte offset is
                // tried in turn.
                headerPos++;
                input.resetPeekPosition();
                input.advancePeekPosition(headerPos);
            } else {
                // Sync byte found.
                validFramesCount++;
                // Four frames of 100 bytes: after three, the total is 300, so at the fourth sync
                // word the count reaches 4, 300 > 188, and sniff returns true without reading that
                // fourth frame's size.
                if (validFramesCount >= 4 && totalValidFramesSize > 188) {
                    return true;
                }
                input.peekFully(headerBuffer.getData(), 0, 4);
                headerBits.setPosition(0);
                headerBits.skipBits(14);
                // The frame size is the 13 bits starting at bit 14 of the four peeked bytes and
                // includes the header.
                int framesizeBytes = headerBits.readBits(13);
                // The frame must be larger than its header.
                if (framesizeBytes <= 6) {
                    headerPos++;
                    input.resetPeekPosition();
                    input.advancePeekPosition(headerPos);
                    validFramesCount = 0;
                    totalValidFramesSize = 0;
                    continue;
                }
                totalValidFramesSize += framesizeBytes;
                int skipSize = framesizeBytes - 6;
                // A 100-byte frame advances the peek by 94 more bytes, where the next header
                // should start.
                input.advancePeekPosition(skipSize);
            }
        } while (headerPos - startPos < 8 * 1024);
        // Gives up once 8 * 1024 = 8192 byte offsets past startPos have been rejected; accepted
        // frames do not count toward this limit.
        return false;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Checks.checkNotNull(output);

        long inputLength = input.getLength();
        boolean canComputeDuration = inputLength != -1;
        // The scan runs when flag 2 is set, or when flag 1 is set and the length is known;
        // otherwise bitrate stays -1 and the seek map is unseekable.
        boolean hasMetadata =
            (this.flags & 2) != 0
                || ((this.flags & 1) != 0 && canComputeDuration);

        if (hasMetadata) {
            calculateDuration(input);
        }

        int read = input.read(buffer.getData(), 0, 2048);
        boolean readEnd = read == -1;

        // Runs before the end-of-input return, so a seek map is still produced when the stream
        // ends early.
        maybeOutputSeekMap(inputLength, readEnd);

        if (readEnd) {
            return -1;
        }

        buffer.setPosition(0);
        buffer.setLimit(read);

        if (!trackStarted) {
            reader.startSegment(timeOffsetUs, 4);
            trackStarted = true;
        }

        reader.consume(buffer);

        // A consumed chunk returns 0; only end of input returns -1.
        return 0;
    }

    public final void calculateDuration(ExtractorInput input) throws IOException {
        if (durationScanned) {
            return;
        }
        bitrate = -1;
        input.resetPeekPosition();
        long inputPosition = input.getPosition();
        // The scan starts at the current read position; from position 0 the ID3 tags are skipped
        // first.
        if (inputPosition == 0) {
            scanFrames(input);
        }
        int framesScanned = 0;
        long firstSampleTimeUs = 0L;
        try {
            while (true) {
                input.peekFully(headerBuffer.getData(), 0, 2);
                headerBuffer.setPosition(0);
                if (!FrameReader.isSyncWord(headerBuffer.readUnsignedShort())) {
                    // Not a frame: discard what was scanned.
                    framesScanned = 0;
                    break;
                }
                input.peekFully(headerBuffer.getData(), 0, 4);
                headerBits.setPosition(0);
                headerBits.skipBits(14);
                int framesizeBytes = headerBits.readBits(13);
                // The frame must be larger than its header.
                if (framesizeBytes <= 6) {
                    durationScanned = true;
                    // durationScanned is set before throwing, so later reads skip the scan.
                    throw NonRetryableException.create("Malformed ADTS stream", /* cause= */ null);
                }
                // Accumulates frame sizes in bytes.
                firstSampleTimeUs += framesizeBytes;
                // Stops after 1000 frames, counting the current one, without skipping past it.
                if (++framesScanned == 1000) {
                    break;
                }
                int skipSize = framesizeBytes - 6;
                input.advancePeekPosition(skipSize);
            }
        } catch (EOFException exception) {
            // Use the frames scanned so far.
        }
        input.resetPeekPosition();
        if (framesScanned > 0) {
            // Frames of 400, 410 and 390 bytes give 1200 / 3 = 400. A non-sync header anywhere in
            // the scan leaves -1.
            bitrate = (int) (firstSampleTimeUs / framesScanned);
        } else {
            bitrate = -1;
        }
        durationScanned = true;
    }

    public final void maybeOutputSeekMap(long inputLength, boolean readEnd) {
        if (outputStarted) {
            return;
        }
        boolean hasValidBitrate = (flags & 1) != 0 && bitrate > 0;
        if (hasValidBitrate && reader.getDurationUs() == -9223372036854775807L && !readEnd) {
            // The frame duration isn't known yet and the input hasn't ended. Wait for the next read.
            return;
        }
        // Otherwise the map is unseekable, which includes input that ended before the reader's
        // frame duration was known.
        if (hasValidBitrate && reader.getDurationUs() != -9223372036854775807L) {
            output.seekMap(createSeekMap(inputLength, (flags & 2) != 0));
        } else {
            output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
        }
        // Set on both branches, so later calls return at once.
        outputStarted = true;
    }

    public final SeekMap createSeekMap(long inputLength, boolean usingCbrSeeking) {
        // The local bitrate shadows the field. The field's average frame size becomes bits per
        // second using the reader's frame duration, and both go to the seek map with durationUs.
        int bitrate = computeBitrate(this.bitrate, reader.getDurationUs());
        return new ConstantBitrateSeekMap(inputLength, durationUs, bitrate, this.bitrate, usingCbrSeeking);
    }

    /**
     * Skips the ID3 tags at the peek position and returns their total size.
     */
    public final int scanFrames(ExtractorInput input) throws IOException {
        int headerPos = 0;
        while (true) {
            input.peekFully(headerBuffer.getData(), 0, 10);
            headerBuffer.setPosition(0);
            // "ID3"
            if (headerBuffer.readUnsignedInt24() != 4801587) {
                break;
            }
            // Moves to byte 6, where readSynchsafeInt reads the tag size.
            headerBuffer.skipBytes(3);
            int framesizeBytes = headerBuffer.readSynchsafeInt();
            // Each tag counts its 10-byte header plus its size: one tag of size 1000 gives 1010.
            headerPos += 10 + framesizeBytes;
            input.advancePeekPosition(framesizeBytes);
        }
        // Rewinds the peek, then puts it just after the tags, so the caller's next peek starts at
        // the first non-tag byte.
        input.resetPeekPosition();
        input.advancePeekPosition(headerPos);
        if (durationUs == -1) {
            durationUs = headerPos;
        }
        return headerPos;
    }
}
