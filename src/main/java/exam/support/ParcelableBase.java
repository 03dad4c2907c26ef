package exam.support;

import android.os.Parcelable;

/**
 * Base of the parcelables written field by field with {@link ParcelFieldWriter}; subclasses give
 * {@code writeToParcel} and a {@code CREATOR}. Their contents are never file descriptors.
 */
public abstract class ParcelableBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
