package com.velvitec.smartstudy.utility;

import android.content.Context;

/**
 * Read helper over the values that Preference stores.
 */
public class PreferenceHelper {

    private final Preference preference;

    private PreferenceHelper(Context context) {
        this.preference = Preference.getInstance(context);
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    /** Days of free trial, the value written by Preference.setFreeTrialDays. */
    public String getFreeTrials() {
        return preference.getFreeTrialDays();
    }
}
