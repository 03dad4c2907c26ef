/*
 * Parses a raw AMR audio stream, narrowband or wideband, into a single audio track. The stream
 * signature picks the mode. Each read call then copies part or all of one frame to the track
 * output and stamps each completed frame 20 ms after the previous one. Frame sizes come from a
 * one-byte header whose bits 3 to 6 index one of two size tables. init must run before read, which
 * asserts that a track output exists. updateSeeker publishes its seek map only once, and seek
 * turns a byte position into a start time when that map is constant-bitrate.
 */
package exam.support;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class AmrExtractor implements Extractor
    {
    public static final ExtractorsFactory factory = new DefaultDecoderProvider();

    /**
     * Indexed by the 4-bit frame type from the header; the chosen entry is the number of bytes
     * read for that frame, header byte included.
     */
    public static final int[] nbFrameSizes =
        {
            13, 14, 16, 18, 20, 21, 27, 32, 6, 7, 6, 6, 1, 1, 1, 1
        };
    public static final int[] wbFrameSizes =
        {
            18, 24, 33, 37, 41, 47, 51, 59, 61, 6, 1, 1, 1, 1, 1, 1
        };
    /**
     * Compared byte for byte at the stream start; the length of the matched signature decides how
     * many bytes read skips.
     */
    public static final byte[] amrSignature = StreamUtil.toBytes("#!AMR\n");
    public static final byte[] amrWbSignature = StreamUtil.toBytes("#!AMR-WB\n");

    /**
     * Index 8 of the wideband table, reported as the format bitrate in both modes.
     */
    public static final int bitrate = AmrExtractor.wbFrameSizes[8];

    /**
     * Bits per second from bytes per frame: 32 bytes every 20000 us gives 32*8*1000000/20000 =
     * 12800. The long literal keeps the product in long arithmetic before the division.
     */
    public static int calculateBitrate(int frameSize, long frameDurationUs)
        {
        return (int) (frameSize * 8 * 1000000L / frameDurationUs);
        }

    public final int flags;
    public final byte[] scratch;

    public long firstFramePosition;
    /**
     * previousFrameType is set only once, so this counts the frames whose size matches the first
     * frame's, the first frame included.
     */
    public int repeatedFrameCount;
    public int previousFrameType;
    public int currentFrameType;
    public boolean isWideBand;
    public long seekTimeUs;

    public ExtractorOutput output;
    public TrackOutput trackOutput;
    public boolean outputDone;

    public int remainingFrameBytes;
    public long timeOffsetUs;

    public SeekMap seeker;
    public boolean formatWritten;

    public AmrExtractor()
        {
        this(0);
        }

    /**
     * Bit 1 lets updateSeeker build a constant-bitrate map, and bit 2 also passes allowSeek to it;
     * for example, flags 2 becomes 3.
     */
    public AmrExtractor(int flags)
        {
        // flag 2 implies flag 1
        this.flags = (flags & 2) != 0 ? flags | 1 : flags;
        this.scratch = new byte[1];
        // -1 means no frame has been read yet, which makes readFrame record the first frame's
        // position and size.
        this.previousFrameType = -1;
        }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException
        {
        return this.sniffSignature(input);
        }

    @Override
    public void init(ExtractorOutput output)
        {
        this.output = output;
        this.trackOutput = output.track(0, 1);
        output.endTracks();
        }

    /**
     * Drops any partly read frame so the next read starts at a header, and restarts the offset so
     * timestamps run from seekTimeUs in 20000 us steps.
     */
    @Override
    public void seek(long position, long timeUs)
        {
        this.timeOffsetUs = 0L;
        this.currentFrameType = 0;
        this.remainingFrameBytes = 0;
        if(position != 0L && this.seeker instanceof ConstantBitrateSeekMap)
            {
            this.seekTimeUs = ((ConstantBitrateSeekMap) this.seeker).getTimeUsAtPosition(position);
            return;
            }

        this.seekTimeUs = 0L;
        }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException
        {
        Assertions.checkNotNull(this.trackOutput);
        // Re-sniffing sets isWideBand, which the skip length below and maybeOutputFormat depend
        // on.
        if(input.getPosition() == 0L && !this.sniffSignature(input))
            {
            throw NonRetryableException.create("Could not find AMR header.", null);
            }
        if(input.getPosition() == 0L)
            {
            input.skipFully(this.isWideBand ? amrWbSignature.length : amrSignature.length);
            }

        // The format goes out before any sample data. The seeker is updated after every frame
        // step, including end of input, where bytesRead is -1.
        this.maybeOutputFormat();
        int bytesRead = this.readFrame(input);
        this.updateSeeker(input.getLength(), bytesRead);
        return bytesRead;
        }

    @Override
    public void release()
        {
        }

    public void releaseOutput()
        {
        Assertions.checkNotNull(this.trackOutput);
        StreamUtil.closeQuietly(this.output);
        }


    /**
     * Tries narrowband first, then wideband. On no match it returns false and leaves isWideBand
     * unchanged.
     */
    public boolean sniffSignature(ExtractorInput input) throws IOException
        {
        if(matchesSignature(input, amrSignature))
            {
            this.isWideBand = false;
            input.advancePeekPosition(amrSignature.length);
            return true;
            }
        else if(matchesSignature(input, amrWbSignature))
            {
            this.isWideBand = true;
            input.advancePeekPosition(amrWbSignature.length);
            return true;
            }
        else
            {
            return false;
            }
        }

    public void maybeOutputFormat()
        {
        if(!this.formatWritten)
            {
            this.formatWritten = true;
            String mimeType = this.isWideBand ? "audio/amr-wb" : "audio/3gpp";
            int sampleRate = this.isWideBand ? 16000 : 8000;
            this.trackOutput.format(new MediaFormat.Builder()
                .setSampleMimeType(mimeType).setBitrate(bitrate).setChannelCount(1).setSampleRate(sampleRate).build());
            }
        }

    /**
     * A frame may take several calls; remainingFrameBytes of zero means the next byte is a header.
     * Returns -1 at end of input, otherwise 0. Sample metadata, with flag 1 and the full size, is
     * written only when all of the frame's bytes are consumed.
     */
    public int readFrame(ExtractorInput input) throws IOException
        {
        if(this.remainingFrameBytes == 0)
            {
            try
                {
                this.currentFrameType = this.readFrameType(input);
                }
            catch(EOFException e)
                {
                return -1;
                }

            // currentFrameType holds a byte count from getFrameSize, not the type index.
            this.remainingFrameBytes = this.currentFrameType;
            if(this.previousFrameType == -1)
                {
                // The header was only peeked, so this is the first header's own offset.
                this.firstFramePosition = input.getPosition();
                this.previousFrameType = this.currentFrameType;
                }

            if(this.previousFrameType == this.currentFrameType)
                {
                ++this.repeatedFrameCount;
                }
            }

        // May deliver fewer bytes than asked; the rest arrives on later calls.
        int bytesRead = this.trackOutput.sampleData(input, this.remainingFrameBytes, true);
        if(bytesRead == -1)
            {
            return -1;
            }
        else
            {
            this.remainingFrameBytes -= bytesRead;
            if(this.remainingFrameBytes > 0)
                {
                return 0;
                }
            else
                {
                this.trackOutput.sampleMetadata(this.seekTimeUs + this.timeOffsetUs, 1, this.currentFrameType, 0, null);
                this.timeOffsetUs += 20000L;
                return 0;
                }
            }
        }

    /**
     * Runs until outputDone is set. With flag bit 1 and a known length, it waits for 20 frames
     * matching the first frame's size, or for end of input, and then builds a constant-bitrate
     * map. A frame of another size, the flag being off, or a length of -1 gives an unseekable map.
     */
    public void updateSeeker(long inputLength, int bytesRead)
        {
        if(!this.outputDone)
            {
            if((this.flags & 1) != 0 && inputLength != -1L)
                {
                if(this.previousFrameType == -1 || this.previousFrameType == this.currentFrameType)
                    {
                    // wait for enough equally sized frames before committing to a constant bitrate seek map
                    if(this.repeatedFrameCount < 20 && bytesRead != -1)
                        {
                        return;
                        }

                    this.seeker = this.createSeeker(inputLength, (this.flags & 2) != 0);
                    this.output.seekMap(this.seeker);
                    this.outputDone = true;
                    return;
                    }
                }

            this.seeker = new SeekMap.Unseekable(-9223372036854775807L);
            this.output.seekMap(this.seeker);
            this.outputDone = true;
            }
        }

    /**
     * previousFrameType holds the first frame's size in bytes, so 32-byte frames of 20000 us each
     * give 12800 bps.
     */
    public SeekMap createSeeker(long inputLength, boolean allowSeek)
        {
        int bitrate = calculateBitrate(this.previousFrameType, 20000L);
        return new ConstantBitrateSeekMap(inputLength, this.firstFramePosition, bitrate, this.previousFrameType, allowSeek);
        }

    public int readFrameType(ExtractorInput input) throws IOException
        {
        // Only peeks, so the header byte stays in the input for sampleData.
        input.resetPeekPosition();
        input.peekFully(this.scratch, 0, 1);
        // Mask 131 tests bits 7, 1 and 0, and a negative byte keeps bit 7, so it is rejected.
        // Example: 0x3C passes, and (0x3C >> 3) & 15 = 7, which selects 32 bytes for narrowband.
        byte header = this.scratch[0];
        // padding bits of the frame header must be zero
        if((header & 131) > 0)
            {
            throw NonRetryableException.create("Invalid padding bits for frame header " + header, null);
            }
        else
            {
            int frameSize = header >> 3 & 15;
            return this.getFrameSize(frameSize);
            }
        }

    public int getFrameSize(int type) throws NonRetryableException
        {
        if(!this.isValidFrameType(type))
            {
            String e = this.isWideBand ? "WB" : "NB";
            throw NonRetryableException.create("Illegal AMR " + e + " frame type " + type, null);
            }
        else
            {
            return this.isWideBand ? wbFrameSizes[type] : nbFrameSizes[type];
            }
        }

    /**
     * Accepts wideband types 0-9, 14 and 15 and narrowband types 0-11 and 15; narrowband 12, for
     * example, fails both helpers, so getFrameSize throws.
     */
    public boolean isValidFrameType(int type)
        {
        return type >= 0 && type <= 15 && (this.isReservedWbType(type) || this.isReservedNbType(type));
        }

    public boolean isReservedWbType(int type)
        {
        return this.isWideBand && (type < 10 || type > 13);
        }

    public boolean isReservedNbType(int type)
        {
        return !this.isWideBand && (type < 12 || type > 14);
        }

    public static Extractor[] createExtractors()
        {
        return new Extractor[] { new AmrExtractor() };
        }

    /**
     * Resets the peek position first, so each check starts at the current read position.
     */
    public static boolean matchesSignature(ExtractorInput input, byte[] expected) throws IOException
        {
        input.resetPeekPosition();
        byte[] actual = new byte[expected.length];
        input.peekFully(actual, 0, expected.length);
        return Arrays.equals(actual, expected);
        }

    public static Extractor[] getExtractors()
        {
        return createExtractors();
        }

    }
