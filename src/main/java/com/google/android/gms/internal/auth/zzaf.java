/*
 * Callback that completes the waiting zzag operation with success when the service reports true,
 * and otherwise with the status from zzal.zza().
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

final class zzaf extends zzah {
   public final zzag zza;

   public zzaf(zzag operation) {
      this.zza = operation;
   }

   @Override
   public final void zzc(boolean success) {
      zzag operation = this.zza;
      Status status;
      if(success) {
         status = Status.RESULT_SUCCESS;
      } else {
         status = zzal.zza();
      }

      operation.setResult(new zzak(status));
   }
}
