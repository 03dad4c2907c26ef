/*
 * Binder stub for the transfer callback interface. zza takes a transaction code and its data
 * parcel, reads the arguments in the order the sender wrote them, and calls the matching zzat
 * method. Codes 1 and 5 carry a Status, codes 2 and 3 a Status plus a profile or info, 4 nothing,
 * 6 a byte array and 7 metadata.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import exam.support.TransferInfo;
import exam.support.TransferMetadata;
import exam.support.TransferProfile;

public abstract class zzas extends zzb implements zzat {
   public zzas() {
      super("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks");
   }

   // Dispatches an incoming binder transaction to the matching callback method.
   @Override
   public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(code) {
      case 1:
         Status onlyStatus = (Status)zzc.zza(data, Status.CREATOR);
         zzc.zzb(data);
         this.zzh(onlyStatus);
         return true;
      case 2:
         Status profileStatus = (Status)zzc.zza(data, Status.CREATOR);
         // The Status is read before the profile; this order must match the sender's, or the
         // parcel would be misread.
         TransferProfile profile = (TransferProfile)zzc.zza(data, TransferProfile.CREATOR);
         zzc.zzb(data);
         this.zzf(profileStatus, profile);
         return true;
      case 3:
         Status infoStatus = (Status)zzc.zza(data, Status.CREATOR);
         // Same layout as code 2: Status first, then the info object.
         TransferInfo info = (TransferInfo)zzc.zza(data, TransferInfo.CREATOR);
         zzc.zzb(data);
         this.zzg(infoStatus, info);
         return true;
      case 4:
         // Code 4 carries no arguments, so nothing is read from data and zzc.zzb is not called.
         this.zze();
         return true;
      case 5:
         Status status = (Status)zzc.zza(data, Status.CREATOR);
         zzc.zzb(data);
         this.zzd(status);
         return true;
      case 6:
         // The byte array is read straight from the parcel with createByteArray rather than
         // through a creator.
         byte[] bytes = data.createByteArray();
         zzc.zzb(data);
         this.zzb(bytes);
         return true;
      case 7:
         TransferMetadata metadata = (TransferMetadata)zzc.zza(data, TransferMetadata.CREATOR);
         zzc.zzb(data);
         this.zzc(metadata);
         return true;
      // Any code outside 1 to 7 returns false and triggers no callback.
      default:
         return false;
      }
   }
}
