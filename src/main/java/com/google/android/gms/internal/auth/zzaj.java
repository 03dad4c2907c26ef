/*
 * Result that only carries a Status; zzac returns it for both success and failure.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

import exam.support.Outcome3;

final class zzaj implements Outcome3 {
   private final Status zza;

   public zzaj(Status status) {
      this.zza = status;
   }

   @Override
   public final Status getStatus() {
      return this.zza;
   }
}
