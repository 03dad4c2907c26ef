/*
 * Resolves a DialogOptions into final texts when constructed. Each missing button text is taken
 * from the activity's platform strings, so the getters never need the activity again.
 */
package exam.support;

import android.app.Activity;

/**
 * The texts of a message dialog, with the platform's OK, Cancel and Yes for buttons whose text
 * is not set.
 */
public class DialogStrings {
    public final String title;
    public final String message;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final String neutralButtonText;

    /**
     * Only the three button texts get fallbacks; a null title or message stays null, and the
     * option flags for which buttons to show are not read here.
     */
    public DialogStrings(Activity activity, DialogOptions options) {
        this.title = options.title;
        this.message = options.message;
        // The positive button falls back to the platform Yes, not OK; OK goes to the neutral
        // button.
        this.positiveButtonText = options.positiveButtonText != null
                ? options.positiveButtonText : activity.getString(android.R.string.yes);
        this.negativeButtonText = options.negativeButtonText != null
                ? options.negativeButtonText : activity.getString(android.R.string.cancel);
        this.neutralButtonText = options.neutralButtonText != null
                ? options.neutralButtonText : activity.getString(android.R.string.ok);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getNeutralButtonText() {
        return neutralButtonText;
    }
}
