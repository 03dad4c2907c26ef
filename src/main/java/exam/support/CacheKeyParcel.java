/*
 * Carries eight values across a Parcel. writeToParcel opens a header, writes each value under its
 * own numbered field id, and then closes the header. Strings and bytes are written directly, and
 * the four info objects as nested parcelables. CREATOR is what Android uses to rebuild instances.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two strings, bytes, four infos and a last string, in fields 1 to 8 in constructor order.
 */
public final class CacheKeyParcel extends ParcelableBase {
    public static final Parcelable.Creator<CacheKeyParcel> CREATOR = new PayloadCreator();

    public final String firstString;
    public final String secondString;
    public final byte[] bytes;
    public final InfoA infoA;
    public final InfoB infoB;
    public final InfoC infoC;
    public final InfoD infoD;
    public final String lastString;

    public CacheKeyParcel(String firstString, String secondString, byte[] bytes, InfoA infoA,
            InfoB infoB, InfoC infoC, InfoD infoD, String lastString) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.bytes = bytes;
        this.infoA = infoA;
        this.infoB = infoB;
        this.infoC = infoC;
        this.infoD = infoD;
        this.lastString = lastString;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position must be handed to finishHeader after the last field, so the
        // two calls bracket every field write.
        int start = ParcelFieldWriter.beginDefaultHeader(out);
        ParcelFieldWriter.writeString(out, 1, firstString, false);
        ParcelFieldWriter.writeString(out, 2, secondString, false);
        ParcelFieldWriter.writeByteArray(out, 3, bytes, false);
        // The caller's flags are forwarded, so the nested parcelables are written under the same
        // flags as this one.
        ParcelFieldWriter.writeParcelable(out, 4, infoA, flags, false);
        ParcelFieldWriter.writeParcelable(out, 5, infoB, flags, false);
        ParcelFieldWriter.writeParcelable(out, 6, infoC, flags, false);
        ParcelFieldWriter.writeParcelable(out, 7, infoD, flags, false);
        ParcelFieldWriter.writeString(out, 8, lastString, false);
        ParcelFieldWriter.finishHeader(out, start);
    }
}
