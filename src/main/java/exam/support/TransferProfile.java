package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Account transfer profile that the transfer callbacks (zzat) receive with a status.
 * Its fields are not read here: a parcel's fields are skipped and none is written.
 */
public final class TransferProfile extends ParcelableBase {
    public static final Parcelable.Creator<TransferProfile> CREATOR = new Parcelable.Creator<TransferProfile>() {
        @Override
        public TransferProfile createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new TransferProfile();
        }

        @Override
        public TransferProfile[] newArray(int size) {
            return new TransferProfile[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelFieldWriter.finishHeader(out, ParcelFieldWriter.beginDefaultHeader(out));
    }
}
