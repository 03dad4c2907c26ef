package com.facebook.accountkit.ui;

import android.os.Parcelable;

/**
 * Account Kit's login-flow presenter under its R8 name; the served SDK has no class of this
 * name. It holds the state of the flow that screens save with their views.
 */
public class if_ {
    public Parcelable flowState;

    public if_(Parcelable flowState) {
        this.flowState = flowState;
    }

    /** The state of the flow, saved in each screen's view state. */
    public Parcelable const__2() {
        return flowState;
    }
}
