package exam.support;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one data set of a chart, with its label.
 */
public class ChartDataSet<T> {
    public List<T> values;
    public String label;

    public ChartDataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
    }
}
