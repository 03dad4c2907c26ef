package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Info in field 4 of a {@link CacheKeyParcel}.
 * Its fields are not read here: a parcel's fields are skipped and none is written.
 */
public final class InfoA extends ParcelableBase {
    public static final Parcelable.Creator<InfoA> CREATOR = new Parcelable.Creator<InfoA>() {
        @Override
        public InfoA createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new InfoA();
        }

        @Override
        public InfoA[] newArray(int size) {
            return new InfoA[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelFieldWriter.finishHeader(out, ParcelFieldWriter.beginDefaultHeader(out));
    }
}
