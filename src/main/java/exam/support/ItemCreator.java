/*
 * Rebuilds a TimedLabelParcelable from a parcel: it reads the object header to learn where the
 * object ends, then reads one field header at a time and dispatches on the field id until that
 * end. Fields may arrive in any order.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of {@link TimedLabelParcelable}: label (field 1), time (field 2) and count (field 3);
 * unknown fields are skipped and missing ones keep null or 0.
 */
public final class ItemCreator implements Parcelable.Creator<TimedLabelParcelable> {
    @Override
    public TimedLabelParcelable createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String label = null;
        long timeMillis = 0;
        int count = 0;
        // If an id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.extractHeaderId(header)) {
                case 1:
                    label = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    timeMillis = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    count = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping moves past the unknown field's data, so the next readHeader starts
                    // at the following field.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs after the loop with the end position taken from the object header.
        ParcelReader.enforceFullyRead(parcel, end);
        return new TimedLabelParcelable(label, timeMillis, count);
    }

    @Override
    public TimedLabelParcelable[] newArray(int size) {
        return new TimedLabelParcelable[size];
    }
}
