package exam.support;

import android.content.Context;

/**
 * Checks Play Services availability for a minimum version.
 */
public final class AvailabilityChecker {
    public final ApiAvailability availability;

    public AvailabilityChecker(ApiAvailability availability) {
        this.availability = availability;
    }

    /** 0 when available at that version, else a ConnectionResult error code. */
    public final int getAvailability(Context context, int minApkVersion) {
        return availability.isAvailable(context, minApkVersion);
    }
}
