/*
 * Carries a connection's telemetry settings across a Parcel in a tagged-field format.
 * writeToParcel writes five numbered fields between a header start and a header finish. CREATOR
 * reads the fields back by id in whatever order they appear, keeps defaults for absent fields and
 * skips unknown ids. The accessors return the stored fields directly.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Telemetry configuration of one connection (field 4 of a {@link ParcelableBundle}): whether
 * telemetry is on (field 1) and calls are timed (2), the method keys included (3) or excluded (5),
 * and the most calls logged (4).
 */
public final class Metadata extends ParcelableBase {
    public static final Parcelable.Creator<Metadata> CREATOR = new Parcelable.Creator<Metadata>() {
        @Override
        public Metadata createFromParcel(Parcel parcel) {
            // end marks where this object's payload stops; the loop reads fields until the parcel
            // position reaches it.
            int end = ParcelReader.readObjectHeader(parcel);
            // These are the results for fields the parcel lacks: false, null arrays and 0 calls.
            boolean enabled = false;
            boolean recordsTiming = false;
            int[] included = null;
            int maxCalls = 0;
            int[] excluded = null;
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                switch (ParcelReader.extractHeaderId(header)) {
                    case 1:
                        enabled = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 2:
                        recordsTiming = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 3:
                        included = ParcelReader.readIntArray(parcel, header);
                        break;
                    case 4:
                        maxCalls = ParcelReader.readInt(parcel, header);
                        break;
                    case 5:
                        excluded = ParcelReader.readIntArray(parcel, header);
                        break;
                    // Ids other than 1 to 5 are skipped, so a parcel with extra fields can still
                    // be read.
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.enforceFullyRead(parcel, end);
            return new Metadata(enabled, recordsTiming, included, maxCalls, excluded);
        }

        @Override
        public Metadata[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new Metadata[size];
        }
    };

    public final boolean enabled;
    public final boolean recordsTiming;
    /**
     * Both arrays are stored and returned as given, so a caller that changes one changes this
     * object's value too.
     */
    public final int[] includedMethods;
    public final int maxCalls;
    public final int[] excludedMethods;

    public Metadata(boolean enabled, boolean recordsTiming, int[] includedMethods, int maxCalls, int[] excludedMethods) {
        this.enabled = enabled;
        this.recordsTiming = recordsTiming;
        this.includedMethods = includedMethods;
        this.maxCalls = maxCalls;
        this.excludedMethods = excludedMethods;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean recordsTiming() {
        return recordsTiming;
    }

    /** Null when every method is included. */
    public final int[] getIncludedMethods() {
        return includedMethods;
    }

    public final int getMaxCalls() {
        return maxCalls;
    }

    /** Null when no method is excluded. */
    public final int[] getExcludedMethods() {
        return excludedMethods;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // start is what finishHeader needs to complete the header, so every field write must come
        // between these two calls.
        int start = ParcelFieldWriter.beginDefaultHeader(out);
        ParcelFieldWriter.writeBoolean(out, 1, enabled);
        ParcelFieldWriter.writeBoolean(out, 2, recordsTiming);
        // The field ids written here must match the cases in createFromParcel; if only one side
        // changes, a value is read into the wrong field or skipped.
        ParcelFieldWriter.writeIntArray(out, 3, includedMethods, false);
        ParcelFieldWriter.writeInt(out, 4, maxCalls);
        ParcelFieldWriter.writeIntArray(out, 5, excludedMethods, false);
        ParcelFieldWriter.finishHeader(out, start);
    }

    /** Options that {@link SourceUtil#configure} takes for a builder's metadata; it reads none of them. */
    public interface Options {
    }
}
