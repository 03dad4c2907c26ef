/*
 * A parcelable that pairs a page id with its state data, written as a numbered-field object and
 * read back by PageStateCreator.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A page id (field 1) and its state data (field 2).
 */
public final class PageState extends ParcelableBase {
    public static final Parcelable.Creator<PageState> CREATOR = new PageStateCreator();

    public final int pageId;
    public final PageStateData stateData;

    public PageState(int pageId, PageStateData stateData) {
        this.pageId = pageId;
        this.stateData = stateData;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelFieldWriter.beginDefaultHeader(out);
        ParcelFieldWriter.writeInt(out, 1, pageId);
        // The nested PageStateData is written into field 2 with the same flags; on its own it
        // writes only an empty header.
        ParcelFieldWriter.writeParcelable(out, 2, stateData, flags, false);
        ParcelFieldWriter.finishHeader(out, start);
    }
}
