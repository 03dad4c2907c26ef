/*
 * Rebuilds a Records.TextRecord from a parcel. It reads an object header that marks the payload
 * end, then loops over tagged fields up to that position. Each field goes into one of seven string
 * slots by its id, and unknown ids are skipped. Fields absent from the parcel stay null, and
 * newArray supplies the typed array the Parcelable contract asks for.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int payloadEnd = ParcelReader.readObjectHeader(parcel);
        String idsJoined = null;
        String location = null;
        String result = null;
        String pushes = null;
        String deepLink = null;
        String bodyBase64UrlSafe = null;
        String signatureBase64UrlSafe = null;

        while (parcel.dataPosition() < payloadEnd) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.extractHeaderId(header);

            switch (fieldId) {
                case 2:
                    idsJoined = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    location = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    result = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    pushes = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    deepLink = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    bodyBase64UrlSafe = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    signatureBase64UrlSafe = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Skipping by header moves past the unrecognised field so the loop can carry
                    // on with the next one.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Uses the same payloadEnd as the loop, so the final position is checked against the
        // declared end before any record is returned.
        ParcelReader.enforceFullyRead(parcel, payloadEnd);

        // Argument order must match TextRecord's constructor. If an id repeats, the later read
        // overwrites the earlier one.
        return new Records.TextRecord(
                idsJoined,
                location,
                result,
                pushes,
                deepLink,
                bodyBase64UrlSafe,
                signatureBase64UrlSafe
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new Records.TextRecord[size];
    }
}
