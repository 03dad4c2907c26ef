package exam.support;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether Play Services is available, error texts and the resolution of connection errors, through
 * the Play Services {@link GoogleApiAvailability}.
 */
public class ApiAvailability {
    private static final ApiAvailability INSTANCE = new ApiAvailability();

    public static ApiAvailability getInstance() {
        return INSTANCE;
    }

    public final String getErrorString(int errorCode) {
        return GoogleApiAvailability.getInstance().getErrorString(errorCode);
    }

    public final boolean isUserResolvable(Context context, int errorCode) {
        return GoogleApiAvailability.getInstance().isUserResolvableError(errorCode);
    }

    /** Availability of Play Services at the given minimum version; 0 when available. */
    public int isAvailable(Context context, int minApkVersion) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }

    /**
     * Registers a receiver that tells the callback when the Play Services package is added or
     * changed, and returns it; unregister it when done.
     */
    public final GmsPackageReceiver registerPackageListener(Context context, PackageCallback callback) {
        IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        filter.addDataScheme("package");
        GmsPackageReceiver receiver = new GmsPackageReceiver(callback);
        context.registerReceiver(receiver, filter);
        receiver.setRegisteredContext(context);
        return receiver;
    }

    /**
     * Starts the resolution of the error when it has one and the context is an activity; false
     * when it could not be started.
     */
    public final boolean tryResolveError(Context context, ConnectionResult result, int requestCode) {
        PendingIntent intent = result.hasResolution() ? result.getResolution()
                : GoogleApiAvailability.getInstance().getErrorResolutionPendingIntent(context, result);
        if (intent == null || !(context instanceof Activity)) {
            return false;
        }
        try {
            ((Activity) context).startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
            return true;
        } catch (android.content.IntentSender.SendIntentException e) {
            return false;
        }
    }
}
