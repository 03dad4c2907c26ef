/*
 * Writes account transfer info into a parcel as one header-framed object with numbered fields;
 * reading is done by the CREATOR.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Account transfer info: a version in field 2 and two strings in fields 3 and 4.
 */
public final class TransferInfo extends ParcelableBase {
    public static final Parcelable.Creator<TransferInfo> CREATOR = new TransferInfoCreator();

    public final int version;
    public final String first;
    public final String second;

    public TransferInfo(int version, String first, String second) {
        this.version = version;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here is passed to finishHeader after the last field, so every
        // field write must fall between those two calls.
        int start = ParcelFieldWriter.beginDefaultHeader(out);
        ParcelFieldWriter.writeInt(out, 2, version);
        ParcelFieldWriter.writeString(out, 3, first, false);
        ParcelFieldWriter.writeString(out, 4, second, false);
        ParcelFieldWriter.finishHeader(out, start);
    }
}
