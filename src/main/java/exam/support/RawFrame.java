package exam.support;

/**
 * One recorded frame as it was captured.
 */
public interface RawFrame {
    long getTimestamp();

    long getDuration();

    int getLabelIndex();

    float[] getWeights();

    int[] getIds();

    float[] getValues();

    float getRatio();

    boolean getDirty();
}
