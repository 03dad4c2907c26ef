/*
 * Holds an immutable label, timestamp and count, and writes them as one outer object with tagged
 * fields 1 to 3, where finishHeader fills in the size that beginDefaultHeader left open.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a label with a timestamp and a count.
 */
public final class TimedLabelParcelable extends ParcelableBase {
    public static final Parcelable.Creator<TimedLabelParcelable> CREATOR = new ItemCreator();

    public final String label;

    public final long timeMillis;

    public final int count;

    public TimedLabelParcelable(String label, long timeMillis, int count) {
        this.label = label;
        this.timeMillis = timeMillis;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelFieldWriter.beginDefaultHeader(out);
        // With forceWrite false, a null label writes nothing, so field 1 is simply absent from the
        // parcel.
        ParcelFieldWriter.writeString(out, 1, label,false);
        ParcelFieldWriter.writeLong(out, 2, timeMillis);
        ParcelFieldWriter.writeInt(out, 3, count);
        ParcelFieldWriter.finishHeader(out, start);
    }
}
