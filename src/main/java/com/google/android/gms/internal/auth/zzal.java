package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

/**
 * The account API whose calls (zzac, zzae, zzag) run against the account service.
 */
final class zzal {

    /** The status a call reports when the service answers with a failure. */
    static Status zza() {
        return Status.RESULT_INTERNAL_ERROR;
    }
}
