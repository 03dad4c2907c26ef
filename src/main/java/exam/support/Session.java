package exam.support;

import android.os.Parcelable;

/**
 * A login session: the credential it used, its tokens and the policies the user accepted.
 */
public interface Session extends Parcelable {
    Credential getCredential();

    String getNonce();

    String getRefreshToken();

    String getPrivacyPolicy();

    String getTermsOfService();
}
