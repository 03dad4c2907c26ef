/*
 * Default receiver for the transfer callback interface: each of its seven methods throws
 * UnsupportedOperationException, so a subclass must override whichever callbacks it expects. Only
 * zzb, zzc, zzd and zze can be overridden. zzh, zzg and zzf are final here, so transaction codes
 * 1, 3 and 2, which zzas routes to them, end in this exception for any subclass.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import exam.support.TransferInfo;
import exam.support.TransferMetadata;
import exam.support.TransferProfile;

public class zzan extends zzas {
   @Override
   public void zzb(byte[] bytes) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void zzc(TransferMetadata metadata) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void zzd(Status status) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void zze() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void zzh(Status status) throws RemoteException {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void zzg(Status status, TransferInfo info) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void zzf(Status status, TransferProfile profile) {
      throw new UnsupportedOperationException();
   }
}
