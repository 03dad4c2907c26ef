package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.do_;

import exam.support.AccountService;
import exam.support.Api;
import exam.support.ApiClientBase;
import exam.support.Outcome3;

/**
 * Fetches an account by name; the result arrives later through the zzad callback, not from
 * doExecute itself.
 */
final class zzae extends do_ {
   public final String zza;

   public zzae(zzal accountApi, Api api, ApiClientBase apiClient, String name) {
      super(api, apiClient);
      this.zza = name;
   }

   @Override
   public final void doExecute(Api.if_ client) throws RemoteException {
      zzam serviceClient = (zzam)client;
      ((AccountService)serviceClient.getService()).fetchAccount(new zzad(this), this.zza);
   }

   @Override
   public final Outcome3 createFailedResult(Status status) {
      // A failed result always carries a null account.
      return new zzai(status, null);
   }
}
