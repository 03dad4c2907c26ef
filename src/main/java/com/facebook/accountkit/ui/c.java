package com.facebook.accountkit.ui;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;

/**
 * Account Kit's view helper under its R8 name; the served SDK has no class of this name.
 */
public final class c {
    private c() {
    }

    /**
     * Applies the UI configuration to a screen's view once it is created. Here the look comes
     * from the layouts themselves, so the view is left as it is.
     */
    public static void this__2(Activity activity, Parcelable uiConfiguration, View view) {
    }
}
