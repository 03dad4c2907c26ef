/*
 * Rebuilds a SignRequest from a parcel object: it reads where the object ends, then decodes field
 * headers until that position, keeping fields 2 to 4 and skipping any other id. A field missing
 * from the parcel stays null in the request.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of {@link SignRequest}: key handle (field 2), challenge (3) and app id (4).
 */
public final class SignRequestCreator implements Parcelable.Creator<SignRequest> {
    @Override
    public SignRequest createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop; the loop below reads until
        // it is reached.
        int end = ParcelReader.readObjectHeader(parcel);
        KeyHandle keyHandle = null;
        String challenge = null;
        String appId = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.extractHeaderId(header)) {
                case 2:
                    keyHandle = ParcelReader.readTypedObject(parcel, header, KeyHandle.CREATOR);
                    break;
                case 3:
                    challenge = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    appId = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel with extra fields still decodes.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.enforceFullyRead(parcel, end);
        return new SignRequest(keyHandle, challenge, appId);
    }

    @Override
    public SignRequest[] newArray(int size) {
        // The elements are null, as Parcelable.Creator expects of newArray.
        return new SignRequest[size];
    }
}
