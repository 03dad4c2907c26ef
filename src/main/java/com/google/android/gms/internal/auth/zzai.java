package com.google.android.gms.internal.auth;

import android.accounts.Account;
import com.google.android.gms.common.api.Status;
import exam.support.Outcome3;

/**
 * Result that holds the Status and the account (null on failure) given at construction.
 */
final class zzai implements Outcome3 {
   private final Status zza;
   public final Account zzb;

   public zzai(Status status, Account account) {
      this.zza = status;
      this.zzb = account;
   }

   @Override
   public final Status getStatus() {
      return this.zza;
   }
}
