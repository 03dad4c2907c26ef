package com.velvitec.smartstudy.utility;

import android.util.Log;

/**
 * Debug log wrapper used by the screens and the repository.
 */
public class Logging {

    /** Writes the message to the debug log; a null message is logged as "null". */
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
