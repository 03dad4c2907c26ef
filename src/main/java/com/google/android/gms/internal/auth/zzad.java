/*
 * Callback that completes the waiting zzae operation: a non-null account gives success, null gives
 * the status from zzal.zza(), and the account goes into the result either way.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.common.api.Status;

final class zzad extends zzah {
   public final zzae zza;

   public zzad(zzae operation) {
      this.zza = operation;
   }

   @Override
   public final void zzb(Account account) {
      zzae operation = this.zza;
      Status status;
      if(account != null) {
         status = Status.RESULT_SUCCESS;
      } else {
         status = zzal.zza();
      }

      operation.setResult(new zzai(status, account));
   }
}
