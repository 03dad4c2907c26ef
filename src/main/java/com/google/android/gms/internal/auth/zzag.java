/*
 * Asks the account service to check the stored account and passes a zzaf wrapping this operation,
 * so the result arrives only when the service calls back with a boolean. doExecute sets no result
 * itself. If the call cannot run, createFailedResult gives a status-only result carrying the
 * failure.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import exam.support.AccountService;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import exam.support.Outcome3;

final class zzag extends BaseImplementation.ApiMethodImpl<Outcome3, Api.AnyClient> {
   public final Account zza;

   public zzag(zzal accountApi, Api api, GoogleApiClient apiClient, Account account) {
      super(api, apiClient);
      this.zza = account;
   }

   @Override
   public final void doExecute(Api.AnyClient client) throws RemoteException {
      zzam serviceClient = (zzam)client;
      ((AccountService)serviceClient.getService()).checkAccount(new zzaf(this), this.zza);
   }

   @Override
   public final Outcome3 createFailedResult(Status status) {
      return new zzak(status);
   }
}
