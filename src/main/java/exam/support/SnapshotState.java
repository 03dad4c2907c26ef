package exam.support;

/**
 * One snapshot of the state; a newer version replaces an older one.
 */
public final class SnapshotState {
    public final int version;
    public final boolean enabled;
    public final boolean visible;
    public final int offset;
    public final int size;

    public SnapshotState(int version, boolean enabled, boolean visible, int offset, int size) {
        this.version = version;
        this.enabled = enabled;
        this.visible = visible;
        this.offset = offset;
        this.size = size;
    }

    public int getVersion() {
        return version;
    }
}
