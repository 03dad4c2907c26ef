package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Metadata in field 4 of a {@link ParcelableBundle}.
 * Its fields are not read here: a parcel's fields are skipped and none is written.
 */
public final class Metadata extends ParcelableBase {
    public static final Parcelable.Creator<Metadata> CREATOR = new Parcelable.Creator<Metadata>() {
        @Override
        public Metadata createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new Metadata();
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelFieldWriter.finishHeader(out, ParcelFieldWriter.beginDefaultHeader(out));
    }
}
