/*
 * Holds the outcome of a login: tokens, credential, status, error, expiry, nonce, user and session
 * ids, and policy texts stored under string keys. Terms of service and privacy policy are looked
 * up in that map under fixed keys filled through putPolicy. equals and hashCode use expiry, error,
 * user id, status, session id, refresh token and nonce, leaving out credential, access token and
 * policies. writeToParcel and the Parcel constructor share one field order headed by a version
 * number; a Parcel with another version yields an invalidated-login error instead of data.
 */
package exam.support;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public abstract class LoginResult implements Session {
    public Credential credential;
    public String accessToken;
    /**
     * Starts as EMPTY, so a fresh result already has a status for writeToParcel to write by name.
     */
    public StatusCodes status = StatusCodes.EMPTY;
    public Map<String, String> policies = new HashMap<>();
    public ErrorInfo error;
    public long expiryTime;
    public String nonce;
    public String refreshToken;
    public String userId;
    public String sessionId;

    /**
     * Sets only the session id; other fields stay at their defaults until their setters run.
     */
    public LoginResult(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public Credential getCredential() {
        return credential;
    }

    @Override
    public String getNonce() {
        return nonce;
    }

    @Override
    public String getTermsOfService() {
        return policies.get("terms_of_service");
    }

    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public String getPrivacyPolicy() {
        return policies.get("privacy_policy");
    }

    public void setCredential(Credential credential) {
        this.credential = credential;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setError(ErrorInfo error) {
        this.error = error;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public ErrorInfo getError() {
        return error;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public StatusCodes getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void putPolicy(String key, String value) {
        policies.put(key, value);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setStatus(StatusCodes status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof LoginResult)) {
            return false;
        }

        LoginResult that = (LoginResult) obj;

        return this.expiryTime == that.expiryTime &&
                ObjectEquality.areEqual(this.error, that.error) &&
                ObjectEquality.areEqual(this.userId, that.userId) &&
                ObjectEquality.areEqual(this.status, that.status) &&
                ObjectEquality.areEqual(this.sessionId, that.sessionId) &&
                ObjectEquality.areEqual(this.refreshToken, that.refreshToken) &&
                ObjectEquality.areEqual(this.nonce, that.nonce);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit expiry into an int by XORing its halves: 0x100000002 gives 1 ^ 2 = 3.
        int result = (int) (expiryTime ^ (expiryTime >>> 32));
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (refreshToken != null ? refreshToken.hashCode() : 0);
        result = 31 * result + (nonce != null ? nonce.hashCode() : 0);
        return result;
    }

    // Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The version goes first so the Parcel constructor can tell whether the rest matches its
        // read order.
        dest.writeInt(CLASS_VERSION);
        dest.writeParcelable(this.error, flags);
        dest.writeLong(this.expiryTime);
        dest.writeString(this.userId);
        // Stored by enum constant name; reading uses valueOf, which throws for a name StatusCodes
        // lacks.
        dest.writeString(this.status.name());
        dest.writeString(this.sessionId);
        dest.writeString(this.refreshToken);
        dest.writeString(this.nonce);
    }

    public LoginResult(Parcel in) {
        int version = in.readInt();
        // Reads must follow the writeToParcel order exactly, since Parcel values carry no field
        // names.
        if(version == CLASS_VERSION) {
            this.error = in.readParcelable(ErrorInfo.class.getClassLoader());
            this.expiryTime = in.readLong();
            this.userId = in.readString();
            this.status = StatusCodes.valueOf(in.readString());
            this.sessionId = in.readString();
            this.refreshToken = in.readString();
            this.nonce = in.readString();
        } else {
            // On a version mismatch the remaining fields keep their defaults.
            this.error = new ErrorInfo(ErrorInfo.ErrorType.LOGIN_INVALIDATED);
            this.status = StatusCodes.ERROR;
        }
    }

    private static final int CLASS_VERSION = 2;
}
