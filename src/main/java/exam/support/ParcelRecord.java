/*
 * A parcelable record whose writer emits only the fields named in fieldsSet, each under its own id
 * and inside one object header; SafeParcelCreator reads it back. An int left out of fieldsSet is
 * absent from the parcel, not written as 0.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Set;

/**
 * Two ints, a list of items and a detail (fields 1 to 4). Only the fields whose ids are in
 * {@code fieldsSet} are written, so an absent field stays absent.
 */
public final class ParcelRecord extends ParcelableBase {
    public static final Parcelable.Creator<ParcelRecord> CREATOR = new SafeParcelCreator();

    /**
     * Holds the ids of the fields that were set, from 1 to 4; any other id in it writes nothing.
     */
    public final Set<Integer> fieldsSet;
    public final int firstValue;
    public final List<ParcelRecordItem> items;
    public final int secondValue;
    public final ParcelRecordDetail detail;

    public ParcelRecord(Set<Integer> fieldsSet, int firstValue, List<ParcelRecordItem> items,
            int secondValue, ParcelRecordDetail detail) {
        this.fieldsSet = fieldsSet;
        this.firstValue = firstValue;
        this.items = items;
        this.secondValue = secondValue;
        this.detail = detail;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelFieldWriter.beginDefaultHeader(out);
        // Example: fieldsSet {1, 4} writes only firstValue and detail, so items and secondValue
        // are left out even when they are non-null or nonzero.
        if (fieldsSet.contains(1)) {
            ParcelFieldWriter.writeInt(out, 1, firstValue);
        }
        if (fieldsSet.contains(2)) {
            ParcelFieldWriter.writeParcelableList(out, 2, items, true);
        }
        if (fieldsSet.contains(3)) {
            ParcelFieldWriter.writeInt(out, 3, secondValue);
        }
        if (fieldsSet.contains(4)) {
            ParcelFieldWriter.writeParcelable(out, 4, detail, flags, true);
        }
        ParcelFieldWriter.finishHeader(out, start);
    }
}
