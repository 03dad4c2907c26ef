/*
 * Groups record parcelables as nested classes; TextRecord writes each of its seven strings under
 * its own field id, between a header opened first and closed last.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holder of the record parcelables.
 */
public final class Records {

    /**
     * Private, so the holder is never instantiated and only its nested types are used.
     */
    private Records() {
    }

    /** Seven strings in fields 2 to 8, in constructor order. */
    public static final class TextRecord extends ParcelableBase {
        /**
         * Android finds a parcelable's creator through a public static field named CREATOR, so
         * this name and these modifiers must stay.
         */
        public static final Parcelable.Creator<TextRecord> CREATOR = new ParcelCreator2();

        public final String idsJoined;
        public final String location;
        public final String result;
        public final String pushes;
        public final String deepLink;
        public final String bodyBase64UrlSafe;
        public final String signatureBase64UrlSafe;

        public TextRecord(String idsJoined, String location, String result, String pushes,
                String deepLink, String bodyBase64UrlSafe, String signatureBase64UrlSafe) {
            this.idsJoined = idsJoined;
            this.location = location;
            this.result = result;
            this.pushes = pushes;
            this.deepLink = deepLink;
            this.bodyBase64UrlSafe = bodyBase64UrlSafe;
            this.signatureBase64UrlSafe = signatureBase64UrlSafe;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            // start marks where this record's header begins; finishHeader takes it back and must
            // run after the last field, so that the header covers all seven.
            int start = ParcelFieldWriter.beginDefaultHeader(out);
            // Ids run from 2 to 8 in constructor order: idsJoined is 2 and signatureBase64UrlSafe
            // is 8.
            ParcelFieldWriter.writeString(out, 2, idsJoined, false);
            ParcelFieldWriter.writeString(out, 3, location, false);
            ParcelFieldWriter.writeString(out, 4, result, false);
            ParcelFieldWriter.writeString(out, 5, pushes, false);
            ParcelFieldWriter.writeString(out, 6, deepLink, false);
            ParcelFieldWriter.writeString(out, 7, bodyBase64UrlSafe, false);
            ParcelFieldWriter.writeString(out, 8, signatureBase64UrlSafe, false);
            ParcelFieldWriter.finishHeader(out, start);
        }
    }
}
