package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entry data of a page, field 3 of a {@link PageStateWithEntry}.
 * Its fields are not read here: a parcel's fields are skipped and none is written.
 */
public final class EntryData extends ParcelableBase {
    public static final Parcelable.Creator<EntryData> CREATOR = new Parcelable.Creator<EntryData>() {
        @Override
        public EntryData createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new EntryData();
        }

        @Override
        public EntryData[] newArray(int size) {
            return new EntryData[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelFieldWriter.finishHeader(out, ParcelFieldWriter.beginDefaultHeader(out));
    }
}
