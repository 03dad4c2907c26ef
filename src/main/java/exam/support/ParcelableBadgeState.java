/*
 * A parcelable sparse array of badge states keyed by item id, built on the Material library's
 * ParcelableSparseArray, which does the reading and writing.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.ParcelableSparseArray;

/**
 * The saved states of the badges, by item id.
 */
public class ParcelableBadgeState extends ParcelableSparseArray {
    /**
     * A ClassLoaderCreator, so when a parcel is read with a class loader, the loader is passed on
     * to the base class for the values it reads; the one-argument form passes null.
     */
    public static final Parcelable.Creator<ParcelableBadgeState> CREATOR =
            new Parcelable.ClassLoaderCreator<ParcelableBadgeState>() {
                @Override
                public ParcelableBadgeState createFromParcel(Parcel source, ClassLoader loader) {
                    return new ParcelableBadgeState(source, loader);
                }

                @Override
                public ParcelableBadgeState createFromParcel(Parcel source) {
                    return new ParcelableBadgeState(source, null);
                }

                @Override
                public ParcelableBadgeState[] newArray(int size) {
                    return new ParcelableBadgeState[size];
                }
            };

    /**
     * Starts empty.
     */
    public ParcelableBadgeState() {
    }

    public ParcelableBadgeState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
