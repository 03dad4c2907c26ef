/*
 * Declares a two-argument consumer whose accept may throw Android's RemoteException.
 */
package exam.support;

import android.os.RemoteException;

public interface RemoteBiConsumer<T, U> {
    void accept(T t, U u) throws RemoteException;

}
