/*
 * Holds a session ID and puts it into a Bundle under the key "session_id".
 */
package exam.support;

import android.os.Bundle;

public final class SessionArgs implements ApiSpec.ApiExtras.ApiExtrasListener, ApiSpec.ApiExtras {
    public final String sessionId;

    public SessionArgs(String sessionId) {
        this.sessionId = sessionId;
    }

    public final Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("session_id", sessionId);
        return b;
    }

    @Override
    public final int hashCode() {
        return HashUtil.classHash(SessionArgs.class);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two SessionArgs are equal whatever their sessionId. This agrees with hashCode, which
        // depends only on the class.
        return (obj instanceof SessionArgs);
    }

    public final String getSessionId() {
        return sessionId;
    }
}
