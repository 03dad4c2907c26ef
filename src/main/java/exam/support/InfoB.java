package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Info in field 5 of a {@link CacheKeyParcel}.
 * Its fields are not read here: a parcel's fields are skipped and none is written.
 */
public final class InfoB extends ParcelableBase {
    public static final Parcelable.Creator<InfoB> CREATOR = new Parcelable.Creator<InfoB>() {
        @Override
        public InfoB createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new InfoB();
        }

        @Override
        public InfoB[] newArray(int size) {
            return new InfoB[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelFieldWriter.finishHeader(out, ParcelFieldWriter.beginDefaultHeader(out));
    }
}
