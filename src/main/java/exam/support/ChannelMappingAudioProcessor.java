/*
 * Rearranges interleaved 16-bit PCM frames so each output frame carries the input channels named
 * by a channel map, in map order. A map passed to setPendingOutputChannelMap is checked by
 * onConfigure against the input format, becomes active at onFlush, and drives the copy in
 * queueInput; onReset clears both maps. onConfigure returns NOT_SET when no map is pending, or
 * when the map keeps the channel count and each position reads its own channel.
 */
package exam.support;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** An {@link AudioProcessor} that applies a mapping from input channels onto specified output channels. */
public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        // Only onFlush sets the active map, so input queued before any flush has no map.
        int[] channelMap = Assertions.checkNotNull(outputChannelMap);

        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // With stereo input (4 bytes per frame) and map {1}, 400 input bytes give 100 frames and
        // 200 output bytes.
        int frameCount = (limit - position) / inputAudioFormat.bytesPerFrame;
        int outputSize = frameCount * outputAudioFormat.bytesPerFrame;
        ByteBuffer buffer = replaceOutputBuffer(outputSize);

        while (position < limit) {
            for (int channelIndex : channelMap) {
                // Samples are 2 bytes, so channel c sits 2*c bytes into the frame; the absolute
                // get leaves the input position unchanged.
                buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
            }
            position += inputAudioFormat.bytesPerFrame;
        }
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) buffer).flip();
    }

    @Override
    public void onReset() {
        outputChannelMap = null;
        pendingOutputChannelMap = null;
    }




    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        // Configuration reads the pending map, because the active one changes only at onFlush.
        int[] outputChannelMap = pendingOutputChannelMap;
        if (outputChannelMap == null) {
            return AudioProcessor.AudioFormat.NOT_SET;
        }

        // Only 16-bit PCM (encoding 2) is supported.
        if (inputAudioFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        // Map {1,0} on stereo input is active because position 0 reads channel 1; map {0,1} is
        // not.
        boolean active = inputAudioFormat.channelCount != outputChannelMap.length;
        for (int i = 0; i < outputChannelMap.length; i++) {
            int channelIndex = outputChannelMap[i];
            // Any index at or past the input channel count makes the format unhandled.
            if (channelIndex >= inputAudioFormat.channelCount) {
                throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
            }
            active |= (channelIndex != i);
        }
        return active
                ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, outputChannelMap.length, 2)
                : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public void onFlush() {
        outputChannelMap = pendingOutputChannelMap;
    }

    /** Channel map for converting data to the output channel count, or null if not configured. */
    public int[] outputChannelMap;

    public int[] pendingOutputChannelMap;

    public void setPendingOutputChannelMap(int[] channelMap) {
        this.pendingOutputChannelMap = channelMap;
    }
}
