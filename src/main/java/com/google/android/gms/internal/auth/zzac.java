package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.do_;

import exam.support.AccountService;
import exam.support.Api;
import exam.support.ApiClientBase;
import exam.support.Outcome3;

/**
 * Sets the enabled flag through AccountService; its result carries only a Status.
 */
final class zzac extends do_ {
   public final boolean zza;

   public zzac(zzal accountApi, Api api, ApiClientBase apiClient, boolean enabled) {
      super(api, apiClient);
      this.zza = enabled;
   }

   @Override
   public final void doExecute(Api.if_ client) throws RemoteException {
      zzam serviceClient = (zzam)client;
      ((AccountService)serviceClient.getService()).setEnabled(this.zza);
      // Reached only when setEnabled returns; a RemoteException propagates first and no success
      // result is set.
      this.setResult(new zzaj(Status.RESULT_SUCCESS));
   }

   @Override
   public final Outcome3 createFailedResult(Status status) {
      return new zzaj(status);
   }
}
