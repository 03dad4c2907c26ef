package com.velvitec.smartstudy.presentation.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.velvitec.smartstudy.presentation.AlertDialogActivity;
import com.velvitec.smartstudy.utility.Preference;

/**
 * The rest reminder of the home screen: after an hour of use it shows AlertDialogActivity, and on
 * a start within the 15 minutes of rest after the last reminder it shows it with isShowForReset.
 */
public class RestReminder {

    private static final long USE_TIME = 60 * 60 * 1000L;
    private static final long REST_TIME = 15 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable remind = () -> show(false);

    public RestReminder(Activity activity) {
        this.activity = activity;
    }

    /** Called once when the home screen starts: reminds at once inside the rest time, and counts the hour of use. */
    public void start() {
        String last = Preference.getInstance(activity).getRestReminderTime();
        if (last != null && System.currentTimeMillis() - Long.parseLong(last) < REST_TIME) {
            show(true);
        }
        handler.postDelayed(remind, USE_TIME);
    }

    public void stop() {
        handler.removeCallbacks(remind);
    }

    /** The rest time counts from the hour's reminder, so only that one is stored. */
    private void show(boolean isShowForReset) {
        if (!isShowForReset) {
            Preference.getInstance(activity).setRestReminderTime(String.valueOf(System.currentTimeMillis()));
        }
        activity.startActivity(new Intent(activity, AlertDialogActivity.class).putExtra("isShowForReset", isShowForReset));
    }
}
