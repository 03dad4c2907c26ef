/*
 * Holds one shared SnapshotState behind a lazily created singleton. update stores a snapshot only
 * when its version is higher than the current one, while a null update resets the state to EMPTY
 * whatever the current version.
 */
package exam.support;

public final class SnapshotHolder
{
    public static SnapshotHolder instance;
    public static final SnapshotState EMPTY;
    public SnapshotState current;

    public synchronized static SnapshotHolder getInstance()
    {
        if (instance == null)
            instance = new SnapshotHolder();

        return instance;
    }

    /**
     * This read is unsynchronized, and current is null until the first update.
     */
    public SnapshotState getCurrent()
    {
        return current;
    }

    public synchronized void update(SnapshotState snapshot)
    {
        if (snapshot == null)
        {
            current = EMPTY;
            return;
        }

        // Only a newer snapshot replaces the current one.
        if (current != null && current.getVersion() >= snapshot.getVersion())
            return;

        // Reached on the first snapshot or a strictly higher version: with current at 5, versions
        // 4 and 5 were rejected above, and 6 is stored here.
        this.current = snapshot;
    }

    static
    {
        EMPTY = new SnapshotState(0, false, false, 0, 0);
    }
}
