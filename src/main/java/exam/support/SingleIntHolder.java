/*
 * Holder for a single index within a group; it wraps the index in a one-element array for
 * BaseHolder and carries flags and an extra object, which default to 0 and null.
 */
package exam.support;

public final class SingleIntHolder extends BaseHolder {
    public final int flags;
    public final Object extra;

    public SingleIntHolder(HolderGroup group, int index, int type) {
        this(group, index, type, 0, null);
    }

    public SingleIntHolder(HolderGroup group, int index, int type, int flags, Object extra) {
        super(group, new int[]{index}, type);
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public int getFlags() {
        return flags;
    }
}
