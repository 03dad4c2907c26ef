/*
 * Runs one remote call that passes a boolean flag to the account service and reports success as
 * soon as that call returns, with no callback to wait for. If the call cannot run,
 * createFailedResult wraps the given failure status in the same result type.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import exam.support.AccountService;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import exam.support.Outcome3;

final class zzac extends BaseImplementation.ApiMethodImpl<Outcome3, Api.AnyClient> {
   public final boolean zza;

   public zzac(zzal accountApi, Api api, GoogleApiClient apiClient, boolean enabled) {
      super(api, apiClient);
      this.zza = enabled;
   }

   @Override
   public final void doExecute(Api.AnyClient client) throws RemoteException {
      zzam serviceClient = (zzam)client;
      ((AccountService)serviceClient.getService()).setEnabled(this.zza);
      // Reached only when setEnabled returns without throwing, so a RemoteException leaves the
      // result unset here.
      this.setResult(new zzaj(Status.RESULT_SUCCESS));
   }

   @Override
   public final Outcome3 createFailedResult(Status status) {
      return new zzaj(status);
   }
}
