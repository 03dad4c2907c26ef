package com.velvitec.smartstudy.utility;

import android.util.Log;

/**
 * Screen views and events of the app. There is no analytics service here, so each one is
 * written to the log under the tag "AnalyticsUtil".
 */
public class AnalyticsUtil {

    private static final String TAG = "AnalyticsUtil";

    private static AnalyticsUtil instance;

    public static synchronized AnalyticsUtil getInstance() {
        if (instance == null)
            instance = new AnalyticsUtil();
        return instance;
    }

    public void trackScreenView(String screenName) {
        Log.i(TAG, "screen " + screenName);
    }

    /** The label may be null. */
    public void trackEvent(String category, String action, String label) {
        Log.i(TAG, "event " + category + " / " + action + (label != null ? " / " + label : ""));
    }
}
