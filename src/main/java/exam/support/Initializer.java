package exam.support;

import android.content.Context;

/**
 * Told the application context once it is known.
 */
public interface Initializer {
    void initialize(Context context);
}
