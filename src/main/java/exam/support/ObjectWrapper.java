/*
 * Binder interface whose nested Stub turns an IBinder into an ObjectWrapper, reusing an
 * implementation in the same process when one exists and otherwise wrapping the binder in a
 * RemoteObjectWrapper.
 */
package exam.support;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {

  abstract class Stub extends zzb implements ObjectWrapper {

    public static ObjectWrapper asInterface(IBinder iBinder) {
      // A null binder yields null rather than a proxy.
      if (iBinder == null) {
        return null;
      }
      IInterface queryLocalInterface =
          iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      if (queryLocalInterface instanceof ObjectWrapper) {
        return (ObjectWrapper) queryLocalInterface;
      }
      return new RemoteObjectWrapper(iBinder);
    }

    public Stub(){
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }
  }
}
