/*
 * Client that forwards execute, getLooper and getContext to a ClientDelegate (doWrite, getLooper,
 * getApplicationContext) and does nothing on listener registration; the message given to super
 * names the methods it cannot support.
 */
package exam.support;

import android.content.Context;
import android.os.Looper;

public final class ConnectionlessApiClient extends BaseApiClient {
  public final ClientDelegate delegate;

  public ConnectionlessApiClient(ClientDelegate delegate) {
    super("Method is not supported by connectionless client. "
        + "APIs supporting connectionless client must not call this method.");
    this.delegate = delegate;
  }

  @Override
  public final <A extends Api.ApiOptionsBase,
      T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends Outcome3, A>> T execute(
      T request) {
    // The request goes to the delegate's doWrite unchanged, and its return value comes back as the
    // result.
    return delegate.doWrite(request);
  }

  @Override
  public final Looper getLooper() {
    return delegate.getLooper();
  }

  @Override
  public final void registerListener(PendingTransform ingoredListener) {}

  @Override
  public final void unregisterListener(PendingTransform ingoredListener) {}

  @Override
  public final Context getContext() {
    return delegate.getApplicationContext();
  }
}
