/*
 * A parcelable holding a page id, a raw Parcel of state and entry data, written as fields 1 to 3
 * between one header's begin and finish; PageStateWithEntryCreator reads it back.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A page id (field 1), its state as a parcel (field 2) and its entry data (field 3).
 */
public final class PageStateWithEntry extends ParcelableBase {
    public static final Parcelable.Creator<PageStateWithEntry> CREATOR = new PageStateWithEntryCreator();

    public final int pageId;
    public final Parcel state;
    public final EntryData entryData;

    public PageStateWithEntry(int pageId, Parcel state, EntryData entryData) {
        this.pageId = pageId;
        this.state = state;
        this.entryData = entryData;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelFieldWriter.beginDefaultHeader(out);
        ParcelFieldWriter.writeInt(out, 1, pageId);
        // The state is already a Parcel, so it is written with writeParcel as one field, not
        // through writeParcelable as entryData is.
        ParcelFieldWriter.writeParcel(out, 2, state, false);
        ParcelFieldWriter.writeParcelable(out, 3, entryData, flags, false);
        ParcelFieldWriter.finishHeader(out, start);
    }
}
