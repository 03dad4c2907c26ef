/*
 * Reads a Scope from a Parcel laid out as a header-delimited object of tagged fields. Field 2 is
 * the URI string and field 1 an int, and any other field is skipped. After the loop it checks that
 * the whole object was consumed.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectHeader = ParcelReader.readObjectHeader(parcel);
        String uri = null;
        int version = 0;
        // objectHeader serves as the end offset of the object, so the loop stops exactly there.
        while (parcel.dataPosition() < objectHeader) {
            int header = ParcelReader.readHeader(parcel);
            int id = ParcelReader.extractHeaderId(header);
            if (id != 1) {
                if (id != 2) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    uri = ParcelReader.readString(parcel, header);
                }
            } else {
                version = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.enforceFullyRead(parcel, objectHeader);
        return new Scope(uri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
