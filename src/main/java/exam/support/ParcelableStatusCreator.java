/*
 * Reads a ParcelableStatus from a numbered-field object. It loops over field headers until the
 * object's end, keeps the four known fields, skips the rest, and then calls enforceFullyRead with
 * that end.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of {@link ParcelableStatus}: enabled (field 1), label (2), type (3) and mode (4);
 * unknown fields are skipped.
 */
public final class ParcelableStatusCreator implements Parcelable.Creator<ParcelableStatus> {
    @Override
    public ParcelableStatus createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // Absent fields keep these defaults of false, null, 0 and 0, so an absent type or mode
        // reaches the constructor as 1.
        boolean enabled = false;
        String label = null;
        int type = 0;
        int mode = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // The field id taken from the header picks the case, and the whole header is passed on
            // to the reader of that field.
            switch (ParcelReader.extractHeaderId(header)) {
                case 1:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    label = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    type = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    mode = ParcelReader.readInt(parcel, header);
                    break;
                // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                // still reads.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.enforceFullyRead(parcel, end);
        // The parcel holds the stored codes, one less than the constructor's type and mode.
        return new ParcelableStatus(enabled, label, type + 1, mode + 1);
    }

    @Override
    public ParcelableStatus[] newArray(int size) {
        return new ParcelableStatus[size];
    }
}
