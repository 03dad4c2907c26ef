package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of {@link ParcelableBundle}: reads the fields that {@link Creator} reads.
 */
public final class ResultCreator2 implements Parcelable.Creator<ParcelableBundle> {
    private final Creator fields = new Creator();

    @Override
    public ParcelableBundle createFromParcel(Parcel parcel) {
        return (ParcelableBundle) fields.createFromParcel(parcel);
    }

    @Override
    public ParcelableBundle[] newArray(int size) {
        return new ParcelableBundle[size];
    }
}
