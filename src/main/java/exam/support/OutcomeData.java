/*
 * A parcelable result of an upload, written as an object of two numbered fields between one begin
 * and finish of a header; the ParcelCreator in CREATOR reads it back.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of an upload: whether it succeeded (field 1) and its upload session id (field 2).
 */
public final class OutcomeData extends ParcelableBase {
    public static final Parcelable.Creator<OutcomeData> CREATOR = new ParcelCreator();

    public final boolean isSuccessful;
    public final String uploadSessionId;

    public OutcomeData(boolean isSuccessful, String uploadSessionId) {
        this.isSuccessful = isSuccessful;
        this.uploadSessionId = uploadSessionId;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed to finishHeader after the last field, which
        // closes the object begun here.
        int start = ParcelFieldWriter.beginDefaultHeader(out);
        ParcelFieldWriter.writeBoolean(out, 1, isSuccessful);
        ParcelFieldWriter.writeString(out, 2, uploadSessionId, false);
        ParcelFieldWriter.finishHeader(out, start);
    }
}
