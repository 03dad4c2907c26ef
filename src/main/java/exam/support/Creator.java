/*
 * Rebuilds a ParcelableBundle from a Parcel written as a tagged object. An object header gives the
 * end position, and each field header's id selects what is read: bundle (1), child array (2), int
 * value (3) or metadata (4). Any other id is skipped, so readers tolerate extra fields. Once the
 * loop reaches the end, the parcel and end are passed to enforceFullyRead, and the collected
 * fields build the result.
 */
package exam.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class Creator implements Parcelable.Creator {
    public @Override
    final Object createFromParcel(Parcel parcel) {
        // end is the data position where this object's fields stop, and the loop runs until the
        // parcel reaches it.
        int end = ParcelReader.readObjectHeader(parcel);
        Bundle bundle = null;
        ChildItem[] children = null;
        Metadata metadata = null;
        // Defaults hold for ids that never appear; for example, a parcel holding only id 3 yields
        // a null bundle, children and metadata.
        int value = 0;
        // Fields are read by id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.extractHeaderId(header)) {
                case 1: {
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                }
                case 2: {
                    children = ParcelReader.readTypedArray(parcel, header, ChildItem.CREATOR);
                    break;
                }
                case 3: {
                    value = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    metadata = ParcelReader.readTypedObject(parcel, header, Metadata.CREATOR);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelReader.enforceFullyRead(parcel, end);
        return new ParcelableBundle(bundle, children, value, metadata);
    }

    public @Override
    final Object[] newArray(int size) {
        return new ParcelableBundle[size];
    }
}
