/*
 * Rebuilds a ParcelRecord from a Parcel holding a headed object with numbered fields.
 * createFromParcel reads the object header to learn where the fields stop, then reads one field
 * header at a time until that position. It stores the four known ids and records in a set which of
 * them appeared, so absent fields keep 0 or null.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class SafeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute data position where this object's fields stop, checked against
        // dataPosition below.
        int end = ParcelReader.readObjectHeader(parcel);
        Set<Integer> set = new HashSet<>();
        ArrayList items = null;
        ParcelRecordDetail detail = null;
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.extractHeaderId(header)) {
                case 1:
                    firstValue = ParcelReader.readInt(parcel, header);
                    set.add(1);
                    break;
                case 2:
                    items = ParcelReader.readTypedArrayList(parcel, header, ParcelRecordItem.CREATOR);
                    set.add(2);
                    break;
                case 3:
                    secondValue = ParcelReader.readInt(parcel, header);
                    set.add(3);
                    break;
                case 4:
                    detail = ParcelReader.readTypedObject(parcel, header, ParcelRecordDetail.CREATOR);
                    set.add(4);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so extra fields do not fail
                    // the read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Stopping exactly at end means no field read past the object's bounds; any overrun throws
        // ParcelReadException.
        if (parcel.dataPosition() == end) {
            return new ParcelRecord(set, firstValue, items, secondValue, detail);
        }
        throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
