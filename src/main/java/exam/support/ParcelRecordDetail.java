package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Detail in field 4 of a {@link ParcelRecord}.
 * Its fields are not read here: a parcel's fields are skipped and none is written.
 */
public final class ParcelRecordDetail extends ParcelableBase {
    public static final Parcelable.Creator<ParcelRecordDetail> CREATOR = new Parcelable.Creator<ParcelRecordDetail>() {
        @Override
        public ParcelRecordDetail createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new ParcelRecordDetail();
        }

        @Override
        public ParcelRecordDetail[] newArray(int size) {
            return new ParcelRecordDetail[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelFieldWriter.finishHeader(out, ParcelFieldWriter.beginDefaultHeader(out));
    }
}
