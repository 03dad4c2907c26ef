package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Calls failed while the client was resuming, whose results the caller has not taken yet.
 */
public final class UnconsumedCalls {
    /** The status such calls are failed with when the connection is lost. */
    public static final Status FAILURE_STATUS = new Status(8, "The connection to Google Play services was lost");

    public final Set<BasePendingResult> calls = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public void add(BasePendingResult call) {
        calls.add(call);
    }

    public void clear() {
        calls.clear();
    }
}
