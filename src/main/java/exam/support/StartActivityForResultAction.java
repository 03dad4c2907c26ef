package exam.support;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Starts the given {@link Intent} for a result from a fragment, if an intent is set. */
public final class StartActivityForResultAction extends BaseAction {

  public final Intent intent;
  public final Fragment fragment;

  public final int requestCode;

  public StartActivityForResultAction(
    Intent intent, Fragment fragment, int requestCode) {
    this.intent = intent;
    this.fragment = fragment;
    this.requestCode = requestCode;
  }

  @Override
  public final void run() {
    // A null intent makes run do nothing, so the action can be built unconditionally.
    if (intent != null) {
      // The result comes back to this fragment under requestCode.
      fragment.startActivityForResult(intent, requestCode);
    }
  }
}
