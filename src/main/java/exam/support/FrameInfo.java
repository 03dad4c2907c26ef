/*
 * Immutable record of one frame of an animated image: its index, x and y offsets, width, height
 * and duration in milliseconds, all set at construction without checks.
 */
package exam.support;

/**
 * Position, size and duration of one frame of an animated image.
 */
public class FrameInfo {
    public final int frameNumber;
    public final int xOffset;
    public final int yOffset;
    public final int width;
    public final int height;
    public final int durationMs;

    public FrameInfo(int frameNumber, int xOffset, int yOffset, int width, int height, int durationMs) {
        this.frameNumber = frameNumber;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
    }
}
