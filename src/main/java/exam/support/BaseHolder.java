package exam.support;

/**
 * A holder of some indices of a group, with a type; subclasses give the flags.
 */
public abstract class BaseHolder {
    public final HolderGroup group;
    public final int[] indices;
    public final int type;

    public BaseHolder(HolderGroup group, int[] indices, int type) {
        this.group = group;
        this.indices = indices;
        this.type = type;
    }

    public abstract int getFlags();
}
