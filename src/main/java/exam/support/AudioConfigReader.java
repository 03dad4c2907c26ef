package exam.support;

/**
 * Parses an AAC AudioSpecificConfig: object type, sample rate and channel configuration.
 */
public final class AudioConfigReader {
    /** Sample rates by frequency index. */
    public static final int[] SAMPLE_RATES = {
        96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
    };
    /** Channel counts by channel configuration; -1 where the configuration is not valid. */
    public static final int[] CHANNEL_COUNTS = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    private AudioConfigReader() {
    }

    /** What the config says. */
    public static final class AudioConfig {
        public final int sampleRate;
        public final int channelConfig;
        public final int channelCount;
        public final String language;

        public AudioConfig(int sampleRate, int channelConfig, int channelCount, String language) {
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.channelCount = channelCount;
            this.language = language;
        }
    }

    /**
     * Reads the config from the bits. forceReadToEnd is accepted for callers that read what
     * follows; this parse stops after the channel configuration.
     *
     * @throws NonRetryableException when the sample rate or channel configuration is not valid
     */
    public static AudioConfig parse(BitReader bits, boolean forceReadToEnd) throws NonRetryableException {
        int objectType = bits.readBits(5);
        if (objectType == 31) {
            objectType = 32 + bits.readBits(6);
        }
        int frequencyIndex = bits.readBits(4);
        int sampleRate;
        if (frequencyIndex == 15) {
            sampleRate = bits.readBits(24);
        } else if (frequencyIndex < SAMPLE_RATES.length) {
            sampleRate = SAMPLE_RATES[frequencyIndex];
        } else {
            throw NonRetryableException.createForMalformedContainer("Invalid frequency index " + frequencyIndex, null);
        }
        int channelConfig = bits.readBits(4);
        int channelCount = CHANNEL_COUNTS[channelConfig];
        if (channelCount == -1) {
            throw NonRetryableException.createForMalformedContainer("Invalid channel config " + channelConfig, null);
        }
        return new AudioConfig(sampleRate, channelConfig, channelCount, null);
    }
}
