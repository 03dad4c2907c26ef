/*
 * Error step of a multi-screen flow. for__3 lazily creates an ErrorFragment and passes it to
 * this__2, which keeps it only if it is an ErrorFragment and puts the parcelable from
 * do__4.const__2() into its view state under BaseFragment.STATE_KEY. The fragment inflates a fixed
 * error layout, disables back navigation and reports ScreenState.ERROR. Its start-over button logs
 * a TRY_AGAIN action and broadcasts a RETRY event with FlowEvents.ACTION_UPDATE through
 * BroadcastHub, so whatever receives that action handles the retry.
 */
package exam.support;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.accountkit.R;

public final class ErrorScreen extends com.facebook.accountkit.ui.native_ {

    public ErrorFragment fragment;

    @Override
    public ContentFragment for__3() {
        if (fragment == null) {
            // this__2 assigns the field, so fragment is set when the method returns below.
            this__2(new ErrorFragment());
        }

        return this.fragment;
    }

    public ErrorScreen(final com.facebook.accountkit.ui.if_ presenter) {
        super(presenter);
    }

    @Override
    public void this__2(final ContentFragment fragment) {
        // Fragments of any other type are ignored and the current fragment stays as it was.
        if (!(fragment instanceof ErrorFragment)) {
            return;
        }

        this.fragment = (ErrorFragment) fragment;
        this.fragment.getViewState()
                .putParcelable(BaseFragment.STATE_KEY, do__4.const__2());
    }

    public static final class ErrorFragment extends ContentFragment {

        @Override
        public boolean isBackEnabled() {
            return false;
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            return inflater.inflate(R.layout.com_accountkit_fragment_error_bottom, container, false);
        }

        @Override
        public void onViewCreated(final View view, final Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            final View startOverButton = view.findViewById(R.id.com_accountkit_start_over_button);
            // The layout may lack the button, and then no listener is attached.
            if (startOverButton != null) {
                startOverButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View clickedView) {
                        Logger.Events.logAction(UiAction.TRY_AGAIN.name());
                        final Intent intent = new Intent(FlowEvents.ACTION_UPDATE)
                            .putExtra(FlowEvents.EXTRA_EVENT,
                                    FlowEvents.Event.RETRY);
                        BroadcastHub.getInstance(clickedView.getContext())
                                .sendBroadcast(intent);
                    }
                });
            }
        }

        @Override
        public ScreenState getState() {
            return ScreenState.ERROR;
        }
    }
}
