/*
 * Declares read access to a chart's largest X value and its Y minimum and maximum.
 */
package exam.support;

public interface ChartAxisBounds {
    float getXChartMax();
    float getYChartMax();
    float getYChartMin();
}
