package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Info in field 6 of a {@link CacheKeyParcel}.
 * Its fields are not read here: a parcel's fields are skipped and none is written.
 */
public final class InfoC extends ParcelableBase {
    public static final Parcelable.Creator<InfoC> CREATOR = new Parcelable.Creator<InfoC>() {
        @Override
        public InfoC createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new InfoC();
        }

        @Override
        public InfoC[] newArray(int size) {
            return new InfoC[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelFieldWriter.finishHeader(out, ParcelFieldWriter.beginDefaultHeader(out));
    }
}
