package exam.support;

/**
 * One value of a chart at an x index.
 */
public class ChartEntry {
    public float value;
    public int xIndex;

    public ChartEntry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }
}
