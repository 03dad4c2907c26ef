/*
 * A Binder-style callback with one method per sign-in outcome: an account with its status, a bare
 * status, and a sign-out status. Each method may throw RemoteException.
 */
package exam.support;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallback extends IInterface {
    void onSignInResult(GoogleSignInAccount account, Status status) throws RemoteException;
    void onStatusResult(Status status) throws RemoteException;
    void onSignOutResult(Status status) throws RemoteException;
}
