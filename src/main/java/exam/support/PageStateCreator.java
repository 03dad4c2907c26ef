/*
 * Rebuilds a PageState from a parcel of id-tagged fields. It reads fields in any order until
 * dataPosition reaches the end offset given by the object header. Id 1 is the page id and id 2 the
 * nested state data; other ids are skipped. Absent fields stay 0 or null, and a repeated id keeps
 * its last value.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int length = ParcelReader.readObjectHeader(parcel);
        PageStateData stateData = null;
        int pageId = 0;
        while (parcel.dataPosition() < length) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.extractHeaderId(header)) {
                case 1:
                    pageId = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    stateData = ParcelReader.readTypedObject(parcel, header, PageStateData.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.enforceFullyRead(parcel, length);
        return new PageState(pageId, stateData);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array factory required by Parcelable.Creator; the slots start null.
        return new PageState[size];
    }
}
