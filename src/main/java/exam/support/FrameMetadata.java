package exam.support;

/**
 * What is known about an animated image before its frames are decoded.
 */
public interface FrameMetadata {
    int getWidth();

    int getHeight();

    int getFrameCount();

    /** Duration of each frame, in ms. */
    int[] getFrameDurations();

    FrameInfo getFrameInfo(int frameNumber);

    /** How often the animation repeats; 0 for ever. */
    int getLoopCount();

    int getSizeInBytes();
}
