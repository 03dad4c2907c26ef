package exam.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Receives package broadcasts and reacts to those concerning the GMS package.
 */
public final class GmsPackageReceiver extends BroadcastReceiver {

    /** Registered context used to unregister this instance. */
    public Context registeredContext;

    /** Callback notified when a broadcast for the GMS package arrives. */
    public final PackageCallback callback;

    @Override
    public final void onReceive(Context context, Intent intent) {

        Uri data = intent.getData();
        // Package broadcasts carry the name as the scheme-specific part of a package: URI; missing
        // data yields null, which never matches.
        String packageName = (data == null) ? null : data.getSchemeSpecificPart();

        if ("com.google.android.gms".equals(packageName)) {
            callback.onPackageChanged();
            // Stops listening after the first matching broadcast.
            unregister();
        }
    }

    public GmsPackageReceiver(PackageCallback callback) {

        this.callback = callback;
    }

    /**
     * unregister uses this context; while it is null, unregister does nothing.
     */
    public final void setRegisteredContext(Context context) {

        registeredContext = context;
    }

    /**
     * Clears the context, so repeat calls do nothing.
     */
    public final synchronized void unregister() {

        if (registeredContext != null) {
            registeredContext.unregisterReceiver(this);
        }

        registeredContext = null;
    }

}
