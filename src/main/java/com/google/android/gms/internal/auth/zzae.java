/*
 * Asks the account service to fetch an account for the stored string and finishes later, when the
 * service calls back through a zzad wrapping this operation. doExecute sets no result itself. A
 * failed run yields a result with the given status and a null account.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import exam.support.AccountService;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import exam.support.Outcome3;

final class zzae extends BaseImplementation.ApiMethodImpl<Outcome3, Api.AnyClient> {
   public final String zza;

   public zzae(zzal accountApi, Api api, GoogleApiClient apiClient, String name) {
      super(api, apiClient);
      this.zza = name;
   }

   @Override
   public final void doExecute(Api.AnyClient client) throws RemoteException {
      zzam serviceClient = (zzam)client;
      ((AccountService)serviceClient.getService()).fetchAccount(new zzad(this), this.zza);
   }

   @Override
   public final Outcome3 createFailedResult(Status status) {
      return new zzai(status, null);
   }
}
