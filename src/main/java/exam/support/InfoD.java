package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Info in field 7 of a {@link CacheKeyParcel}.
 * Its fields are not read here: a parcel's fields are skipped and none is written.
 */
public final class InfoD extends ParcelableBase {
    public static final Parcelable.Creator<InfoD> CREATOR = new Parcelable.Creator<InfoD>() {
        @Override
        public InfoD createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new InfoD();
        }

        @Override
        public InfoD[] newArray(int size) {
            return new InfoD[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelFieldWriter.finishHeader(out, ParcelFieldWriter.beginDefaultHeader(out));
    }
}
