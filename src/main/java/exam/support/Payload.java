/*
 * A parcelable phone number sent by a login request, written as three plain strings in the order
 * country code, number, region, the same order in which the creator reads them. equals and
 * hashCode use all three fields, while toString joins a plus sign, the country code and the number
 * and leaves the region out. The nested Item uses the numbered-field format of ParcelableBase
 * instead.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a login request sends: a phone number with its country code and region; also the holder
 * of the payload parcelable {@link Item}.
 */
public final class Payload implements Parcelable {
    public static final Parcelable.Creator<Payload> CREATOR = new Parcelable.Creator<Payload>() {
        @Override
        public Payload createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads match the write order in
            // writeToParcel; reordering either side would swap the values.
            return new Payload(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Payload[] newArray(int size) {
            return new Payload[size];
        }
    };

    public final String countryCode;
    public final String phoneNumber;
    public final String countryIso;

    public Payload(String countryCode, String phoneNumber, String countryIso) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.countryIso = countryIso;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeString(phoneNumber);
        dest.writeString(countryIso);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Payload)) {
            return false;
        }
        Payload other = (Payload) o;
        // Each field is compared null-safely, so two payloads with the same null fields are equal.
        return ObjectEquality.areEqual(countryCode, other.countryCode)
                && ObjectEquality.areEqual(phoneNumber, other.phoneNumber)
                && ObjectEquality.areEqual(countryIso, other.countryIso);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal payloads get equal hashes.
        return java.util.Objects.hash(countryCode, phoneNumber, countryIso);
    }

    @Override
    public String toString() {
        // Example: code 1 and number 5550100 give +15550100; a null part prints as null.
        return "+" + countryCode + phoneNumber;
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
            // Field ids start at 2 here; no field 1 is written.
            ParcelFieldWriter.writeInt(out, 2, intValue);
            ParcelFieldWriter.writeString(out, 3, stringValue, false);
            ParcelFieldWriter.finishHeader(out, start);
        }
    }
}
