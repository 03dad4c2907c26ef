package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of the array in field 2 of a {@link ParcelableBundle}.
 * Its fields are not read here: a parcel's fields are skipped and none is written.
 */
public final class ChildItem extends ParcelableBase {
    public static final Parcelable.Creator<ChildItem> CREATOR = new Parcelable.Creator<ChildItem>() {
        @Override
        public ChildItem createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new ChildItem();
        }

        @Override
        public ChildItem[] newArray(int size) {
            return new ChildItem[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelFieldWriter.finishHeader(out, ParcelFieldWriter.beginDefaultHeader(out));
    }
}
