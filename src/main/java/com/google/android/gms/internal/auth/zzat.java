/*
 * Binder interface of seven callbacks for account transfer. zzas maps transaction codes to them
 * (zzh 1, zzf 2, zzg 3, zze 4, zzd 5, zzb 6, zzc 7), and zzan supplies defaults that throw.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import exam.support.TransferInfo;
import exam.support.TransferMetadata;
import exam.support.TransferProfile;

public interface zzat extends IInterface {
   void zzb(byte[] bytes) throws RemoteException;

   void zze() throws RemoteException;

   void zzc(TransferMetadata metadata) throws RemoteException;

   void zzd(Status status) throws RemoteException;

   void zzh(Status status) throws RemoteException;

   void zzg(Status status, TransferInfo info) throws RemoteException;

   void zzf(Status status, TransferProfile profile) throws RemoteException;
}
