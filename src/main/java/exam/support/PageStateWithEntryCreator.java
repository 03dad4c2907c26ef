/*
 * Rebuilds a PageStateWithEntry from a parcel of id-tagged fields. It reads until dataPosition
 * reaches the end offset from the object header, in any field order. Id 1 is the page id, id 2 a
 * nested Parcel and id 3 the entry data; unknown ids are skipped. Missing fields stay 0 or null,
 * and repeated ids keep the last value.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageStateWithEntryCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int length = ParcelReader.readObjectHeader(parcel);
        Parcel parcelPointer = null;
        EntryData entryData = null;
        int pageId = 0;
        while (parcel.dataPosition() < length) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.extractHeaderId(header)) {
                case 1:
                    pageId = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // Field 2 is kept as the Parcel that readParcel returns rather than being
                    // unpacked here.
                    parcelPointer = ParcelReader.readParcel(parcel, header);
                    break;
                case 3:
                    entryData = ParcelReader.readTypedObject(parcel, header, EntryData.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.enforceFullyRead(parcel, length);
        return new PageStateWithEntry(pageId, parcelPointer, entryData);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array factory required by Parcelable.Creator; the slots start null.
        return new PageStateWithEntry[size];
    }
}
