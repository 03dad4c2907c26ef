/*
 * Rebuilds a CompositeParcel from a parcel of tagged fields, where each field header's id selects
 * the version (1), the task id (2) or the bundle (3). Fields missing from the parcel keep the
 * defaults 0, 0 and null, and repeated ids keep the last value read.
 */
package exam.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundleCreator implements Parcelable.Creator
    {
    @Override
    public final Object createFromParcel(Parcel parcel)
        {
        int end = ParcelReader.readObjectHeader(parcel);
        int version = 0;
        int taskId = 0;
        Bundle bundle = null;
        // Reads fields until the object's recorded end offset; unknown ids are skipped, so a
        // parcel with extra fields still parses.
        while(parcel.dataPosition() < end)
            {
            int param = ParcelReader.readHeader(parcel);

            switch(ParcelReader.extractHeaderId(param))
                {
                case 1:
                    {
                    version = ParcelReader.readInt(parcel, param);
                    break;
                    }
                case 2:
                    {
                    taskId = ParcelReader.readInt(parcel, param);
                    break;
                    }
                case 3:
                    {
                    bundle = ParcelReader.readBundle(parcel, param);
                    break;
                    }
                default:
                    {
                    ParcelReader.skipUnknownField(parcel, param);
                    break;
                    }
                }
            }

        // Checks that reading stopped exactly at the recorded end.
        ParcelReader.enforceFullyRead(parcel, end);

        return new CompositeParcel(version, taskId, bundle);
        }

    @Override
    public final Object[] newArray(int size)
        {
        return new CompositeParcel[size];
        }

    }
