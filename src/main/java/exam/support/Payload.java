package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holder of the payload parcelables.
 */
public final class Payload {

    private Payload() {
    }

    /** An int in field 2 and a string in field 3. */
    public static final class Item extends ParcelableBase {
        public static final Parcelable.Creator<Item> CREATOR = new ParcelableCreator();

        public final int intValue;
        public final String stringValue;

        public Item(int intValue, String stringValue) {
            this.intValue = intValue;
            this.stringValue = stringValue;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            int start = ParcelFieldWriter.beginDefaultHeader(out);
            ParcelFieldWriter.writeInt(out, 2, intValue);
            ParcelFieldWriter.writeString(out, 3, stringValue, false);
            ParcelFieldWriter.finishHeader(out, start);
        }
    }
}
