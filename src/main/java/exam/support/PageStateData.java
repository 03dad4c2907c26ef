package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State data of a page, field 2 of a {@link PageState}.
 * Its fields are not read here: a parcel's fields are skipped and none is written.
 */
public final class PageStateData extends ParcelableBase {
    public static final Parcelable.Creator<PageStateData> CREATOR = new Parcelable.Creator<PageStateData>() {
        @Override
        public PageStateData createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new PageStateData();
        }

        @Override
        public PageStateData[] newArray(int size) {
            return new PageStateData[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelFieldWriter.finishHeader(out, ParcelFieldWriter.beginDefaultHeader(out));
    }
}
