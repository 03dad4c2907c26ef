/*
 * Turns a byte stream into AAC frames for a TrackOutput. consume() runs a byte-driven state
 * machine that finds a sync pair, reads a 13-bit packet length and copies that many bytes into
 * sampleBuffer, whose array scratchBits also reads. Each complete packet goes to parseAudioFrame,
 * which reads an optional stream mux config, pushes a new format when it changes, then writes the
 * payload and its timestamp to the output. init() must run before consume(), and parser state
 * persists between consume() calls, so a packet split across buffers is resumed where it stopped.
 */
package exam.support;

import java.util.Collections;

/**
 * Parses a continuous AAC audio byte stream and extracts individual frames.
 */
public final class AudioStreamReader implements StreamReader {

    /**
     * The states run in order: sync byte, header byte carrying the top of the length, low length
     * byte, then packet body; a finished or rejected packet returns to the first.
     */
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_FRAME = 2;
    private static final int STATE_READING_AUDIO_FRAME = 3;

    public final String trackId;
    /**
     * sampleBuffer and scratchBits share one backing array, so bytes copied in by consume() are
     * parsed bit by bit and, when byte-aligned, handed on by outputSamples without another copy.
     */
    public final ParsableBuffer sampleBuffer;
    public final BitReader scratchBits;

    public TrackOutput trackOutput;

    public int state;
    public int bytesRead;
    public int packetSize;
    /**
     * Keeps the second header byte, whose low five bits become the high bits of packetSize.
     */
    public int lastHeaderByte;

    // State variables for parsing the Audio Decoder config.
    public boolean seenConfig;
    public General format;
    /**
     * Recomputed from the sample rate whenever the format changes; outputSamples adds it to
     * nextTimeUs after each frame.
     */
    public long frameDurationUs;
    public int profileIndex;
    public String language;
    public int channelCount;
    public int channelConfig;
    public int sampleRate;
    public int frequencyIndex;

    // State variables for parsing the Audio Mux Element.
    public int useSameStreamMux;
    public boolean hasOtherData;
    /**
     * Number of trailing bits skipped after each payload when hasOtherData is set, taken from the
     * last mux config.
     */
    public long durationTicks;

    public long nextTimeUs;

    public String mime;

    /**
     * Creates a new instance that parses LATM/LOAS encoded AAC frames.
     */
    public AudioStreamReader(String trackId) {
        this.trackId = trackId;
        sampleBuffer = new ParsableBuffer(1024);
        // scratchBits wraps the same array, so prepareScratch must re-point it whenever the buffer
        // grows.
        scratchBits = new BitReader(sampleBuffer.getData());
        // -9223372036854775807L marks an unset time.
        nextTimeUs = -9223372036854775807L;
    }

    @Override
    public void seek() {
    }

    @Override
    public void reset() {
        state = STATE_FINDING_SYNC;
        nextTimeUs = -9223372036854775807L;
        // Clearing seenConfig makes parseAudioFrame drop frames until a fresh config arrives.
        seenConfig = false;
    }

    @Override
    public void init(ExtractorOutput extractorOutput, Priority.TrackOptions trackOptions) {
        // generateNewId must precede getTrackId, whose value keys the track requested from
        // extractorOutput.
        trackOptions.generateNewId();
        trackOutput = extractorOutput.track(trackOptions.getTrackId(), 1);
        mime = trackOptions.getMimeType();
    }

    @Override
    public void setStartTime(long timeUs, int position) {
        // The unset marker leaves the current timestamp alone, so only real start times replace
        // nextTimeUs.
        if (timeUs != -9223372036854775807L) {
            nextTimeUs = timeUs;
        }
    }

    @Override
    public void consume(ParsableBuffer buffer) throws NonRetryableException {
        // consume writes samples to trackOutput, so init must have run first.
        UriUtil.checkNotNull(trackOutput);
        while (buffer.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    // Any other byte is discarded while searching, one byte per loop pass.
                    if (buffer.readUnsignedByte() == 0x56) {
                        // This may be the start of an audio sync word.
                        state = STATE_READING_HEADER;
                        break;
                    }
                    break;
                case STATE_READING_HEADER:
                    int secondHeaderByte = buffer.readUnsignedByte();
                    // The second byte needs its top three bits set; a repeat of the sync byte
                    // keeps this state because it may itself start the sequence, and anything else
                    // restarts the search.
                    if ((secondHeaderByte & 0xE0) == 0xE0) {
                        // We've seen both the first and second sync words, so we must have found the start
                        // of an audio sync word.
                        lastHeaderByte = secondHeaderByte;
                        state = STATE_READING_FRAME;
                    } else if (secondHeaderByte != 0x56) {
                        // Not a sync sequence.
                        state = STATE_FINDING_SYNC;
                    }
                    break;
                case STATE_READING_FRAME:
                    // E.g. a header byte 0xE1 followed by 0x20 gives (0x01 << 8) | 0x20 = 288; the
                    // largest possible packet is 0x1FFF = 8191 bytes.
                    packetSize = ((lastHeaderByte & ~0xE0) << 8) | buffer.readUnsignedByte();
                    // The buffer only grows, so it stays at the largest packet size seen so far.
                    if (packetSize > sampleBuffer.getData().length) {
                        prepareScratch(packetSize);
                    }
                    bytesRead = 0;
                    state = STATE_READING_AUDIO_FRAME;
                    break;
                case STATE_READING_AUDIO_FRAME:
                    // Copies as much of the packet as this input holds; if the input runs out, the
                    // state stays here and the next consume call continues at bytesRead.
                    int bytesToRead = Math.min(buffer.bytesLeft(), packetSize - bytesRead);
                    buffer.readBytes(scratchBits.data, bytesRead, bytesToRead);
                    bytesRead += bytesToRead;
                    if (bytesRead == packetSize) {
                        // The packet body starts at bit 0 of the shared array.
                        scratchBits.setPosition(0);
                        parseAudioFrame(scratchBits);
                        state = STATE_FINDING_SYNC;
                    }

                    break;
                default:
                    // Never happens.
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * scratchBits is reset to whatever array sampleBuffer holds after reserving, keeping both
     * views on the bytes that consume() fills through scratchBits.data.
     */
    public final void prepareScratch(int packetSize) {
        sampleBuffer.reserve(packetSize);
        scratchBits.reset(sampleBuffer.getData());
    }

    /**
     * Parses an Audio Mux Element.
     */
    public final void parseAudioFrame(BitReader scratchBits) throws NonRetryableException {
        // A 0 first bit means a stream mux config precedes the payload; a 1 means reuse the last
        // one, which requires seenConfig.
        if (!scratchBits.readBit()) {
            seenConfig = true;
            parseStreamMuxConfig(scratchBits);
        } else if (!seenConfig) {
            // No configuration has been read yet, so the frame cannot be parsed.
            return;
        }
        // Only a zero same-stream-mux flag and a zero profileIndex pass; anything else fails as a
        // malformed container.
        if (useSameStreamMux != 0) {
            throw NonRetryableException.createForMalformedContainer(null, null);
        }
        if (profileIndex != 0) {
            throw NonRetryableException.createForMalformedContainer(null, null);
        }
        // The payload length comes first, then outputSamples takes that many bytes from the
        // current bit position.
        int payloadLength = readEscapedValue(scratchBits);
        outputSamples(scratchBits, payloadLength);

        // Trailing other-data bits announced by the config are skipped after the payload.
        if (hasOtherData) {
            scratchBits.skipBits((int) durationTicks);
        }
    }

    public final void parseStreamMuxConfig(BitReader scratchBits) throws NonRetryableException {
        // audioMuxVersion
        int audioMuxVersion = scratchBits.readBits(1);
        // Version 1 reads an extra flag; version 0 always leaves it zero.
        useSameStreamMux = audioMuxVersion == 1 ? scratchBits.readBits(1) : 0;
        if (useSameStreamMux != 0) {
            throw NonRetryableException.createForMalformedContainer(null, null);
        }
        if (audioMuxVersion == 1) {
            // In version 1 a stream length field comes next; its value is not kept.
            readStreamLength(scratchBits);
        }
        if (!scratchBits.readBit()) {
            throw NonRetryableException.createForMalformedContainer(null, null);
        }
        profileIndex = scratchBits.readBits(6);
        int frequencyCount = scratchBits.readBits(4);
        int channelConfigCount = scratchBits.readBits(3);
        if (frequencyCount != 0 || channelConfigCount != 0) {
            // Both values must be zero.
            throw NonRetryableException.createForMalformedContainer(null, null);
        }

        if (audioMuxVersion == 0) {
            // Read the config once to measure it, then again as raw bytes.
            int startPosition = scratchBits.getBitPosition();
            // Measuring first gives bitsRead; rewinding and reading again captures exactly those
            // bits as initialization data, e.g. 13 bits become (13 + 7) / 8 = 2 bytes.
            int bitsRead = readAudioSpecificConfig(scratchBits);
            scratchBits.setPosition(startPosition);
            byte[] initializationData = new byte[(bitsRead + 7) / 8];
            scratchBits.readBytes(initializationData, 0, bitsRead);

            // Set the format.

            General newFormat =
                    new General.Builder()
                            .setContainerMimeType(mime)
                            .setSampleMimeType("audio/mp4a-latm")
                            .setLanguage(language)
                            .setChannelConfig(channelConfig)
                            .setChannelCount(channelCount)
                            .setSampleRate(sampleRate)
                            .setInitializationData(Collections.singletonList(initializationData))
                            .setId(trackId)
                            .build();
            // Formats are compared with equals, so a repeated identical config neither recomputes
            // frameDurationUs nor re-sends the format.
            if (!newFormat.equals(format)) {
                format = newFormat;
                // E.g. a sample rate of 48000 gives 1024000000 / 48000 = 21333 microseconds per
                // frame; a rate of zero would throw ArithmeticException.
                frameDurationUs = 1024000000L / format.sampleRate;
                trackOutput.format(newFormat);
            }
        } else {
            // In version 1 the config sits inside a length-prefixed field; the bits the config did
            // not use (length minus bits read) are skipped.
            int ascLen = (int) readStreamLength(scratchBits) - readAudioSpecificConfig(scratchBits);
            scratchBits.skipBits(ascLen);
        }
        // Reads the 3-bit index that readEscapedValue later checks, plus the bits that follow it.
        readChannelConfig(scratchBits);

        // otherDataPresent
        hasOtherData = scratchBits.readBit();
        durationTicks = 0;
        // Version 1 stores the length as a stream length; version 0 builds it from 8-bit chunks,
        // each preceded by a bit saying whether another follows, e.g. bit 1, 0x01, bit 0, 0x02
        // gives (1 << 8) + 2 = 258.
        if (hasOtherData) {
            if (audioMuxVersion == 1) {
                durationTicks = readStreamLength(scratchBits);
            } else {
                boolean otherDataLenEsc;
                do {
                    otherDataLenEsc = scratchBits.readBit();
                    durationTicks = (durationTicks << 8) + scratchBits.readBits(8);
                } while (otherDataLenEsc);
            }
        }

        // crc
        if (scratchBits.readBit()) {
            // A set flag is followed by an 8-bit checksum, which is skipped, not verified.
            scratchBits.skipBits(8);
        }
    }

    public static long readStreamLength(BitReader scratchBits) {
        // Two bits give a width of one to four bytes, e.g. bits 01 read a 16-bit value.
        int bytesForValue = scratchBits.readBits(2) + 1;
        int value = scratchBits.readBits(8 * bytesForValue);
        return value;
    }

    /**
     * Reads the audio specific config and returns the number of bits it took.
     */
    public final int readAudioSpecificConfig(BitReader scratchBits) throws NonRetryableException {
        // Bits consumed are measured as the drop in bitsLeft across the parse.
        int bitsLeftBefore = scratchBits.bitsLeft();
        AudioConfigReader.AudioConfig audioConfig = AudioConfigReader.parse(scratchBits, true);

        // parseStreamMuxConfig builds the format from these fields right after this call returns.
        language = audioConfig.language;
        channelCount = audioConfig.channelCount;
        channelConfig = audioConfig.channelConfig;
        sampleRate = audioConfig.sampleRate;
        return bitsLeftBefore - scratchBits.bitsLeft();
    }

    public final void readChannelConfig(BitReader scratchBits) {
        // The index decides how many following bits are skipped: 8, 9, 6 or 1; an index of 2 has
        // no case and throws IllegalStateException.
        frequencyIndex = scratchBits.readBits(3);
        switch (frequencyIndex) {
            case 0:
                scratchBits.skipBits(8);
                break;
            case 1:
                scratchBits.skipBits(9);
                break;
            case 3:
            case 4:
            case 5:
                scratchBits.skipBits(6);
                break;
            case 6:
            case 7:
                scratchBits.skipBits(1);
                break;
            default:
                throw new IllegalStateException();
        }
    }

    public final int readEscapedValue(BitReader scratchBits) throws NonRetryableException {
        // Only index 0 carries an escaped length field here; any other value is rejected as
        // malformed.
        if (frequencyIndex != 0) {
            throw NonRetryableException.createForMalformedContainer(null, null);
        }

        // Sums length bytes until one is below 255.
        int bytesRead = 0;
        int muxSlotLengthBytes;
        do {
            // E.g. bytes 255, 255, 10 give 520; a first byte of 0 gives length 0.
            muxSlotLengthBytes = scratchBits.readBits(8);
            bytesRead += muxSlotLengthBytes;
        } while (muxSlotLengthBytes == 255);

        return bytesRead;
    }

    public final void outputSamples(BitReader scratchBits, int sampleSize) {
        int bitPosition = scratchBits.getBitPosition();
        // bitPosition >> 3 converts to bytes, e.g. bit 40 is byte 5, so sampleBuffer is simply
        // positioned on the payload inside the shared array.
        if ((bitPosition & 0x07) == 0) {
            // The scratchBits being at the start of a byte - subsequent output can read directly from
            // sampleBuffer.
            sampleBuffer.setPosition(bitPosition >> 3);
        } else {
            // The scratchBits being in the middle of a byte - output to sampleBuffer.
            scratchBits.readBytes(sampleBuffer.getData(), 0, sampleSize * 8);
            // Unaligned payloads are first repacked to the front of the array, so output reads
            // from offset 0.
            sampleBuffer.setPosition(0);
        }

        // sampleData reads sampleSize bytes from sampleBuffer's current position.
        trackOutput.sampleData(sampleBuffer, sampleSize);

        // Without a start time, sample data is still written but no metadata or timestamp is
        // emitted.
        if (nextTimeUs != -9223372036854775807L) {
            trackOutput.sampleMetadata(
                    nextTimeUs, 1, sampleSize, /* offset= */ 0, null);
            // Each frame is stamped and then advanced by the same frameDurationUs.
            nextTimeUs += frameDurationUs;
        }
    }

}
