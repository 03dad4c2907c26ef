/*
 * Abstract Parcelable base that holds an enabled flag, a contact type, a flow state starting at
 * NONE, and a screen reference. Disabling also calls FlowCanceller.cancel, and dispatchIfEnabled
 * reaches FlowDispatcher only while enabled. The parcel constructor reads fields back in the order
 * writeToParcel writes them, and screen is not parcelled.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class StatefulParcelable implements Parcelable {
    public boolean enabled = true;
    public final ContactType type;
    public FlowState state;
    public com.facebook.accountkit.ui.else_ screen;

    public StatefulParcelable(ContactType type) {
        this.type = type;
        this.state = FlowState.NONE;
    }

    public ContactType getType() {
        return type;
    }

    public com.facebook.accountkit.ui.else_ getScreen() {
        return screen;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void disable() {
        enabled = false;
        FlowCanceller.cancel();
    }

    public FlowState getState() {
        return state;
    }

    public final void setState(FlowState state) {
        this.state = state;
    }

    public void dispatchIfEnabled() {
        if (!isEnabled()) return;

        FlowDispatcher.dispatch();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeString(this.type.name());
        // Stores the ordinal, so restoring depends on FlowState's constants keeping their
        // declaration order.
        dest.writeInt(this.state.ordinal());
    }

    public StatefulParcelable(Parcel in) {
        this.enabled = in.readByte() == 1;
        this.type = ContactType.valueOf(in.readString());
        this.state = FlowState.values()[in.readInt()];
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
