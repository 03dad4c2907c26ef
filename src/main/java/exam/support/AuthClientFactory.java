/*
 * Builds the auth API client for the common API framework by passing the context, looper, client
 * settings and both connection listeners to a new zzam and returning it.
 */
package exam.support;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzam;

public final class AuthClientFactory extends Api.ClientBuilder {
   @Override
   public final Api.ApiOptions buildClient(Context context, Looper looper, ClientSettings settings, Object options, ApiClientBase.ConnectionCallbacks callbacks, ApiClientBase.OnConnectionFailedListener failedListener) {
      Api.ApiExtras.ClientOptions clientOptions = (Api.ApiExtras.ClientOptions)options;
      return new zzam(context, looper, settings, callbacks, failedListener);
   }
}
