package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub base: checks the interface descriptor of each incoming transaction and hands it to
 * {@link #zza}.
 */
public abstract class zzb extends Binder implements IInterface {
   private final String zza;

   public zzb(String descriptor) {
      this.zza = descriptor;
      attachInterface(this, descriptor);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code > IBinder.LAST_CALL_TRANSACTION) {
         return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface(this.zza);
      return zza(code, data, reply, flags);
   }

   /** Handles one transaction; false when the code is not this interface's. */
   public abstract boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
