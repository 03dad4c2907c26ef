/*
 * Runs a three-state machine over incoming bytes. It scans for the ADTS sync word, collects the
 * 7-byte header even when that header is split across calls, and then streams the frame payload to
 * the track. The state, the count of bytes read and the last scanned byte are kept in fields, so
 * consume takes chunks of any size and resumes where it stopped. init must run before consume,
 * because both the header and the sample paths write to output. Each finished frame is stamped
 * with timeUs, which then advances by one frame's duration.
 */
package exam.support;

/**
 * Reads ADTS frames (AAC audio): finds each sync word, parses the 7-byte header for the frame
 * length, sample rate and channels, and writes each frame's payload to the track as one sample.
 */
public final class FrameReader {
    public static final int STATE_FINDING_SYNC = 0;
    public static final int STATE_READING_HEADER = 1;
    public static final int STATE_READING_SAMPLE = 2;
    public static final int HEADER_SIZE = 7;

    public final boolean exposeId3;
    public final byte[] header = new byte[HEADER_SIZE];
    public TrackOutput output;
    public String formatId;
    public int state;
    public int bytesRead;
    public int lastByte;
    public int sampleSize;
    public boolean hasOutputFormat;
    public long timeUs;
    /** Duration of one frame, or -9223372036854775807 until the first header is read. */
    public long sampleDurationUs = -9223372036854775807L;

    public FrameReader(boolean exposeId3) {
        this.exposeId3 = exposeId3;
        reset();
    }

    /** Whether the 16 bits start an ADTS frame: 12 sync bits and layer 0. */
    public static boolean isSyncWord(int candidate) {
        // The mask keeps the 12 sync bits and the 2 layer bits. For example, 0xFFF1 and 0xFFF9
        // pass, but 0xFFF2 (layer 1) fails.
        return (candidate & 0xFFF6) == 0xFFF0;
    }

    public void init(ExtractorOutput extractorOutput, Priority.TrackOptions trackOptions) {
        trackOptions.generateNewId();
        formatId = trackOptions.getMimeType();
        output = extractorOutput.track(trackOptions.getTrackId(), 1);
    }

    public void reset() {
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        lastByte = 0;
    }

    /** Sets the time of the next frame. */
    public void startSegment(long timeUs, int flags) {
        this.timeUs = timeUs;
    }

    public long getDurationUs() {
        return sampleDurationUs;
    }

    public void consume(ParsableBuffer data) {
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    int value = data.readUnsignedByte();
                    // The previous byte is paired with this one, so a sync word split across two
                    // calls is still found.
                    if (isSyncWord((lastByte << 8) | value)) {
                        header[0] = (byte) lastByte;
                        header[1] = (byte) value;
                        bytesRead = 2;
                        state = STATE_READING_HEADER;
                    }
                    lastByte = value;
                    break;
                case STATE_READING_HEADER:
                    int toRead = Math.min(data.bytesLeft(), HEADER_SIZE - bytesRead);
                    data.readBytes(header, bytesRead, toRead);
                    bytesRead += toRead;
                    if (bytesRead == HEADER_SIZE) {
                        parseHeader();
                        // A protection bit of 0 means a 2-byte CRC follows the header; starting at
                        // -2 makes the sample state skip those bytes before the payload.
                        bytesRead = (header[1] & 0x01) == 0 ? -2 : 0;
                        // A frame length no larger than the header, or a bad rate index, leaves
                        // sampleSize at 0 or below, so the frame is dropped and scanning resumes.
                        state = sampleSize > 0 ? STATE_READING_SAMPLE : STATE_FINDING_SYNC;
                        lastByte = 0;
                    }
                    break;
                case STATE_READING_SAMPLE:
                    // A negative count means CRC bytes are still to be skipped; they are discarded
                    // one at a time.
                    if (bytesRead < 0) {
                        data.readUnsignedByte();
                        bytesRead++;
                        break;
                    }
                    int length = Math.min(data.bytesLeft(), sampleSize - bytesRead);
                    output.sampleData(data, length);
                    bytesRead += length;
                    if (bytesRead == sampleSize) {
                        output.sampleMetadata(timeUs, 1, sampleSize, 0, null);
                        // At 44100 Hz, sampleDurationUs is 23219, so each frame moves timeUs on by
                        // that amount.
                        timeUs += sampleDurationUs;
                        bytesRead = 0;
                        state = STATE_FINDING_SYNC;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /** Reads the frame length and sample rate; outputs the format with the first header. */
    public void parseHeader() {
        BitReader bits = new BitReader(header);
        bits.skipBits(16);
        // After the 16 sync, ID, layer and protection bits, the 2 profile bits are skipped.
        bits.skipBits(2);
        int frequencyIndex = bits.readBits(4);
        bits.skipBits(1);
        int channelConfig = bits.readBits(3);
        bits.skipBits(4);
        int frameLength = bits.readBits(13);
        // For example, a frameLength of 371 gives 364 payload bytes without a CRC and 362 with
        // one.
        sampleSize = frameLength - HEADER_SIZE - ((header[1] & 0x01) == 0 ? 2 : 0);
        if (frequencyIndex >= AudioConfigReader.SAMPLE_RATES.length) {
            sampleSize = 0;
            return;
        }
        int sampleRate = AudioConfigReader.SAMPLE_RATES[frequencyIndex];
        // One AAC frame holds 1024 samples, so 48000 Hz gives 21333 µs after integer division.
        sampleDurationUs = 1024L * 1_000_000L / sampleRate;
        // Only the first valid header emits the format.
        if (!hasOutputFormat) {
            hasOutputFormat = true;
            output.format(new General.Builder()
                    .setId(formatId)
                    .setSampleMimeType("audio/mp4a-latm")
                    .setChannelConfig(channelConfig)
                    .setChannelCount(AudioConfigReader.CHANNEL_COUNTS[channelConfig])
                    .setSampleRate(sampleRate)
                    .build());
        }
    }
}
