package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.do_;

import exam.support.AccountService;
import exam.support.Api;
import exam.support.ApiClientBase;
import exam.support.Outcome3;

/**
 * Checks the given account through AccountService; completion is reported later by the zzaf
 * callback.
 */
final class zzag extends do_ {
   public final Account zza;

   public zzag(zzal accountApi, Api api, ApiClientBase apiClient, Account account) {
      super(api, apiClient);
      this.zza = account;
   }

   @Override
   public final void doExecute(Api.if_ client) throws RemoteException {
      zzam serviceClient = (zzam)client;
      ((AccountService)serviceClient.getService()).checkAccount(new zzaf(this), this.zza);
   }

   @Override
   public final Outcome3 createFailedResult(Status status) {
      // Failed results wrap only the status, the same shape zzaf produces on completion.
      return new zzak(status);
   }
}
