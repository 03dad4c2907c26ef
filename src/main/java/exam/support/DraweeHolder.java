package exam.support;

/**
 * The display settings of an image view, taken from a {@link HierarchyBuilder}.
 */
public class DraweeHolder {
    public final HierarchyBuilder settings;

    public DraweeHolder(HierarchyBuilder settings) {
        this.settings = settings;
    }
}
