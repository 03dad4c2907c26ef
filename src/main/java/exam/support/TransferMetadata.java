package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Account transfer metadata that the transfer callbacks (zzat) receive.
 * Its fields are not read here: a parcel's fields are skipped and none is written.
 */
public final class TransferMetadata extends ParcelableBase {
    public static final Parcelable.Creator<TransferMetadata> CREATOR = new Parcelable.Creator<TransferMetadata>() {
        @Override
        public TransferMetadata createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new TransferMetadata();
        }

        @Override
        public TransferMetadata[] newArray(int size) {
            return new TransferMetadata[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelFieldWriter.finishHeader(out, ParcelFieldWriter.beginDefaultHeader(out));
    }
}
