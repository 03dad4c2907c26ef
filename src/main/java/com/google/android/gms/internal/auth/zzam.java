package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import exam.support.Api;
import exam.support.ApiClientBase;

/**
 * Client of the account service; {@code getService()} gives the bound {@link exam.support.AccountService}.
 */
public final class zzam extends GmsClient<IInterface> implements Api.ApiOptions {
   /** Descriptor of the account service interface. */
   public static final String DESCRIPTOR = "com.google.android.gms.auth.account.IWorkAccountService";

   public zzam(Context context, Looper looper, ClientSettings settings,
         ApiClientBase.ConnectionCallbacks callbacks, ApiClientBase.OnConnectionFailedListener failedListener) {
      super(context, looper, 120, settings, callbacks, failedListener);
   }

   @Override
   protected final IInterface createServiceInterface(IBinder binder) {
      // Only a local (same-process) service is bound here; a remote one needs a proxy.
      return binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
   }

   @Override
   protected final String getServiceDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   protected final String getStartServiceAction() {
      return "com.google.android.gms.auth.account.workaccount.START";
   }
}
