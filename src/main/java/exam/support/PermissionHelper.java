package exam.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Builds the permission requests of an activity and shows the dialogs that explain them.
 */
public class PermissionHelper {
    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows a dialog with {@code message}. The positive button requests the permissions again
     * through {@code chainTask} if {@code requestAgain} is true, otherwise it opens the app's
     * settings page; the negative button, shown only when {@code negativeText} is not null, and
     * the end of the settings case finish the chain task.
     */
    public void request(final ChainTask chainTask, final boolean requestAgain, final List<String> permissions,
                        String message, String positiveText, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (requestAgain) {
                        chainTask.requestAgain(permissions);
                    } else {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                        chainTask.finish();
                    }
                });
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> chainTask.finish());
        }
        builder.show();
    }
}
