/*
 * Binder-style callback interface with two argument-less notifications, each of which may throw
 * RemoteException.
 */
package exam.support;

import android.os.IInterface;
import android.os.RemoteException;

public interface SessionCallback extends IInterface {
    void notifyEvent() throws RemoteException;

    void notifyUpdate() throws RemoteException;
}
