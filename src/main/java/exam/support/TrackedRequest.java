package exam.support;

import android.os.Parcelable;

/**
 * A login request that is tracked: what it sends, how urgent it is and when it was made.
 */
public interface TrackedRequest extends Parcelable {
    Payload getPayload();

    Priority getPriority();

    /** When the request was made, in ms; 0 until set. */
    long getTimestamp();
}
