/*
 * Carries a version, a task id and a bundle through a parcel as numbered fields. writeToParcel
 * opens a header, writes fields 1 to 3 in order and closes the header with the start position it
 * returned, so every field must be written between those two calls.
 */
package exam.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A version (field 1), a task id (field 2) and a bundle (field 3).
 */
public final class CompositeParcel extends ParcelableBase {
    public static final Parcelable.Creator<CompositeParcel> CREATOR = new ParcelableBundleCreator();

    public final int version;
    public final int taskId;
    public final Bundle bundle;

    public CompositeParcel(int version, int taskId, Bundle bundle) {
        this.version = version;
        this.taskId = taskId;
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelFieldWriter.beginDefaultHeader(out);
        ParcelFieldWriter.writeInt(out, 1, version);
        ParcelFieldWriter.writeInt(out, 2, taskId);
        ParcelFieldWriter.writeBundle(out, 3, bundle, false);
        ParcelFieldWriter.finishHeader(out, start);
    }
}
