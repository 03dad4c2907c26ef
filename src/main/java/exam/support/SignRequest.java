/*
 * Holds a key handle, a challenge and an application id for a signing request. It parcels them as
 * fields 2 to 4 inside a header, and compares, hashes and prints them as a value. keyHandle is
 * required, while challenge and appId may be null, which equals, hashCode and toString each
 * handle.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/** Request to sign a challenge with a registered key handle. */
@Deprecated
public class SignRequest extends ParcelableBase {
  /** Challenge. */
  public String challenge;

  /** Key Handle of the key to sign with. */
  public final KeyHandle keyHandle;

  /** Application ID. */
  public final String appId;

  public SignRequest(
      KeyHandle keyHandle, String challenge, String appId) {
    this.keyHandle = Preconditions3.checkNotNull(keyHandle);
    this.challenge = challenge;
    this.appId = appId;
  }

  /** Accessor for challenge. */
  public String getChallenge() {
    return challenge;
  }

  /** Accessor for keyHandle. */
  public KeyHandle getKeyHandle() {
    return keyHandle;
  }

  /** Accessor for appId. */
  public String getAppId() {
    return appId;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The position from beginDefaultHeader is passed to finishHeader to close the block; each
    // value is written under its own field id: 2 for the key handle, 3 for the challenge and 4 for
    // the app id.
    int startPosition = ParcelFieldWriter.beginDefaultHeader(out);
    ParcelFieldWriter.writeParcelable(out, 2, getKeyHandle(), flags, false);
    ParcelFieldWriter.writeString(out, 3, getChallenge(), false);
    ParcelFieldWriter.writeString(out, 4, getAppId(), false);
    ParcelFieldWriter.finishHeader(out, startPosition);
  }

  public static final Parcelable.Creator<SignRequest> CREATOR =
      new SignRequestCreator();

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SignRequest)) {
      return false;
    }
    SignRequest other = (SignRequest) o;
    // A null string matches only null; keyHandle needs no such check because the constructor
    // requires it.
    if (challenge == null) {
      if (other.challenge != null) {
        return false;
      }
    } else {
      if (!challenge.equals(other.challenge)) {
        return false;
      }
    }

    if (!keyHandle.equals(other.keyHandle)) {
      return false;
    }

    if (appId == null) {
      if (other.appId != null) {
        return false;
      }
    } else {
      if (!appId.equals(other.appId)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    // Combines the three fields with multiplier 31, with null counting as 0; with both strings
    // null the result is 29791 + 31 * keyHandle.hashCode().
    hashCode = hashCode * 31 + ((challenge == null) ? 0 : challenge.hashCode());
    hashCode = hashCode * 31 + keyHandle.hashCode();
    hashCode = hashCode * 31 + ((appId == null) ? 0 : appId.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    try {
      JSONObject json = new JSONObject();
      // The key bytes go out as URL-safe Base64 with no line breaks or padding.
      json.put("keyHandle", Base64.encodeToString(keyHandle.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
      // Version, transports, challenge and appId are emitted only when set, so absent values leave
      // their keys out.
      if (keyHandle.getProtocolVersion() != ProtocolVersion.UNKNOWN) {
        json.put("version", keyHandle.getProtocolVersion().toString());
      }
      if (keyHandle.getTransports() != null) {
        json.put("transports", keyHandle.getTransports().toString());
      }
      if (challenge != null) {
        json.put("challenge", challenge);
      }
      if (appId != null) {
        json.put("appId", appId);
      }
      return json.toString();
    } catch (JSONException e) {
      // JSONException is checked, so it is rethrown unchecked to fit toString's signature.
      throw new RuntimeException(e);
    }
  }
}
