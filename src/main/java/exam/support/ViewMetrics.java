/*
 * Immutable holder pairing an index with a float minimum and maximum, all fixed at construction.
 */
package exam.support;

public class ViewMetrics {
    public final float maxValue;
    public final int index;
    public final float minValue;

    public ViewMetrics(int index, float minValue, float maxValue) {
        this.index = index;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
