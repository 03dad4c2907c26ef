/*
 * Rebuilds a TransferInfo from a parcel by reading tagged fields until the end position taken from
 * the object header. Field 2 is read as an int and fields 3 and 4 as strings, while any other
 * field is skipped. Fields that are absent keep their defaults of 0 and null.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class TransferInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readObjectHeader(parcel);
        String string = null;
        String string2 = null;
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.extractHeaderId(readHeader)) {
                case 2:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    string2 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 4:
                    string = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.enforceFullyRead(parcel, validateObjectHeader);
        // The constructor takes its arguments in field order 2, 3, 4, so string2 (field 3) comes
        // before string (field 4).
        return new TransferInfo(i, string2, string);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TransferInfo[size];
    }
}
