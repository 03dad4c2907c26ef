package exam.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries of a chart with the names of its x values.
 */
public class ListBase<T> {
    public List<String> names;
    public List<T> entries;

    public ListBase() {
        this(new ArrayList<String>(), new ArrayList<T>());
    }

    public ListBase(List<String> names, List<T> entries) {
        this.names = names;
        this.entries = entries;
    }
}
