package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of the list in field 2 of a {@link ParcelRecord}.
 * Its fields are not read here: a parcel's fields are skipped and none is written.
 */
public final class ParcelRecordItem extends ParcelableBase {
    public static final Parcelable.Creator<ParcelRecordItem> CREATOR = new Parcelable.Creator<ParcelRecordItem>() {
        @Override
        public ParcelRecordItem createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new ParcelRecordItem();
        }

        @Override
        public ParcelRecordItem[] newArray(int size) {
            return new ParcelRecordItem[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelFieldWriter.finishHeader(out, ParcelFieldWriter.beginDefaultHeader(out));
    }
}
