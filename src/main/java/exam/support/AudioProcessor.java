package exam.support;

import java.nio.ByteBuffer;

/**
 * Processes audio data in a fixed output format.
 */
public interface AudioProcessor {
    void queueInput(ByteBuffer inputBuffer);

    /** Sample rate, channel count and encoding of audio data. */
    final class AudioFormat {
        public static final AudioFormat NOT_SET = new AudioFormat(-1, -1, -1);

        public final int sampleRate;
        public final int channelCount;
        public final int encoding;
        /** Bytes of one frame of PCM audio, or -1 when the encoding is not PCM. */
        public final int bytesPerFrame;

        public AudioFormat(int sampleRate, int channelCount, int encoding) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.encoding = encoding;
            int bytesPerSample;
            switch (encoding) {
                case 3:
                    bytesPerSample = 1;
                    break;
                case 2:
                    bytesPerSample = 2;
                    break;
                case 4:
                    bytesPerSample = 4;
                    break;
                default:
                    bytesPerSample = -1;
                    break;
            }
            this.bytesPerFrame = bytesPerSample == -1 ? -1 : bytesPerSample * channelCount;
        }

        @Override
        public String toString() {
            return "AudioFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount
                    + ", encoding=" + encoding + ']';
        }
    }

    /** Thrown when a processor cannot handle the input format. */
    final class UnhandledAudioFormatException extends Exception {
        public UnhandledAudioFormatException(AudioFormat inputAudioFormat) {
            super("Unhandled format: " + inputAudioFormat);
        }
    }
}
