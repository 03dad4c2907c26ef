package exam.support;

import com.google.android.gms.common.api.Status;

/**
 * A failure that carries the Status of the call.
 */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public final Status getStatus() {
        return status;
    }
}
