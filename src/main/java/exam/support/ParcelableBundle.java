/*
 * Carries extras, child items, a version and a status object across Android parcels, writing each
 * as a numbered field inside a header that is opened first and closed with its recorded start
 * position. CREATOR supplies the Parcelable.Creator that rebuilds instances from a parcel.
 */
package exam.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundle extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ResultCreator2();
    public Bundle extras;
    public ChildItem[] items;
    public int version;
    public Metadata status;

    /**
     * Leaves every field null or zero.
     */
    public ParcelableBundle() {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position must be kept until finishHeader, which closes the header
        // only after all fields are written.
        int headerStart = ParcelFieldWriter.beginDefaultHeader(dest);
        // Field ids 1 through 4 tag each value in the parcel, in the same order the fields are
        // declared.
        ParcelFieldWriter.writeBundle(dest, 1, this.extras, false);
        ParcelFieldWriter.writeParcelableArray(dest, 2, this.items, flags, false);
        ParcelFieldWriter.writeInt(dest, 3, this.version);
        ParcelFieldWriter.writeParcelable(dest, 4, this.status, flags, false);
        ParcelFieldWriter.finishHeader(dest, headerStart);
    }

    public ParcelableBundle(Bundle extras,
                            ChildItem[] items,
                            int version,
                            Metadata status) {
        this.extras = extras;
        this.items = items;
        this.version = version;
        this.status = status;
    }
}
