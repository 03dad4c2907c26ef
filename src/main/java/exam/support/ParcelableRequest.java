/*
 * A LoginResult subclass that also carries a payload, a priority, a phone status and a timestamp,
 * and passes itself across Parcels. writeToParcel writes the superclass data, then the payload,
 * the phone status, the priority ordinal, the policies map as a count followed by key/value pairs,
 * and finally the timestamp. The Parcel constructor reads these back in exactly that order, so the
 * two must change together. Equality compares the superclass state plus all four fields.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public final class ParcelableRequest extends LoginResult
        implements TrackedRequest {

    public Payload payload;
    public final Priority priority;
    public long timestamp;
    public String phoneStatus;

    public ParcelableRequest(Payload payload, Priority priority, String phoneStatus) {
        super(phoneStatus);
        this.priority = priority;
        this.payload = payload;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public Payload getPayload() {
        return payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(payload, flags);
        out.writeString(phoneStatus);

        // Priority is stored by its ordinal, so reordering the Priority constants changes how
        // existing parcels are read back.
        out.writeInt(priority.ordinal());

        // policies comes from the superclass. Its size is written first so the reader knows how
        // many key/value string pairs follow.
        Map<String, String> map = this.policies;
        out.writeInt(map.size());
        for (String key : map.keySet()) {
            out.writeString(key);
            out.writeString(map.get(key));
        }

        out.writeLong(timestamp);
    }

    /** Creates instances from a Parcel. */
    public static final Parcelable.Creator<ParcelableRequest> CREATOR =
            new Parcelable.Creator<ParcelableRequest>() {
                @Override
                public ParcelableRequest createFromParcel(Parcel in) {
                    return new ParcelableRequest(in);
                }

                @Override
                public ParcelableRequest[] newArray(int size) {
                    return new ParcelableRequest[size];
                }
            };

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof ParcelableRequest)) {
            return false;
        }

        ParcelableRequest that = (ParcelableRequest) other;


        return super.equals(that)
                && ObjectEquality.equal(this.phoneStatus, that.phoneStatus)
                && ObjectEquality.equal(this.payload, that.payload)
                && this.priority == that.priority
                && this.timestamp == that.timestamp;
    }

    /**
     * Sets the phone status after checking the current status against {@link StatusCodes#PENDING}.
     */
    public void setPhoneStatus(String status) {
        // Compares the current status with PENDING before the new value is stored. What happens on
        // a mismatch is decided by Preconditions.
        Preconditions.checkStatus(
                getStatus(),
                StatusCodes.PENDING,
                "Phone status");
        Preconditions.checkState();

        phoneStatus = status;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public ParcelableRequest(Parcel in) {
        super(in);
        payload = in.readParcelable(Payload.class.getClassLoader());
        phoneStatus = in.readString();
        // Indexes values() by the stored ordinal. An ordinal outside the range throws
        // ArrayIndexOutOfBoundsException.
        priority = Priority.values()[in.readInt()];

        // Replaces whatever map the superclass constructor set with a fresh HashMap, filled from
        // the count-prefixed pairs.
        policies = new HashMap<>();
        int policySize = in.readInt();
        for (int i = 0; i < policySize; i++) {
            String key = in.readString();
            String value = in.readString();
            policies.put(key, value);
        }

        timestamp = in.readLong();
    }

    public void setTimestamp(
            long timestamp) {
        this.timestamp = timestamp;
    }

}
