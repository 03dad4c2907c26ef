/*
 * Callback base whose two methods both throw UnsupportedOperationException; zzad overrides only
 * zzb and zzaf only zzc.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import exam.support.AccountServiceCallbacks;

class zzah extends AccountServiceCallbacks {
   public zzah() {
   }

   @Override
   public void zzb(Account account) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void zzc(boolean success) {
      throw new UnsupportedOperationException();
   }
}
