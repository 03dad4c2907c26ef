/*
 * Holds per-frame data: up to ten ids with three float values each, plus weights, timing, label
 * and flag fields; toString prints the first count entries.
 */
package exam.support;

import java.text.DecimalFormat;

public abstract class FrameData {
    public long timestamp;
    public String label;
    public int index = 0;
    public int[] ids = new int[10];
    public float[][] values = new float[10][3];
    public int count;
    public float[] weights = new float[3];
    public Interpolator frameInfo;
    public boolean dirty = false;
    public float ratio = Float.NaN;

    @Override
    public String toString() {
        // The label is followed by one group per entry, e.g. label "a", id 4, values 1.5, 2, 0.333
        // gives "a[4 , 1.5 2 0.33] "; count must not exceed ten.
        String result = this.label;
        DecimalFormat format = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            result = result + "[" + this.ids[i] + " , ";
            for (int j = 0; j < this.values[i].length; j++) {
                result = result + (j > 0 ? " " : "") + format.format(this.values[i][j]);
            }
            result = result + "] ";
        }
        return result;
    }
}
