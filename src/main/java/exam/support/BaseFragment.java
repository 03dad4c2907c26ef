package exam.support;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the login-screen fragments: keeps a view state, saved with the fragment, that holds
 * the UI configuration and the flow state under {@link #STATE_KEY}.
 */
public abstract class BaseFragment extends Fragment {
    public static final String STATE_KEY = "state";
    public static final String UI_CONFIGURATION_KEY = "uiConfiguration";
    public static final String VIEW_STATE_KEY = "viewState";

    public Bundle viewState = new Bundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBundle(VIEW_STATE_KEY) != null) {
            viewState = savedInstanceState.getBundle(VIEW_STATE_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(VIEW_STATE_KEY, viewState);
    }

    /** The state the fragment keeps with its view; the live bundle. */
    public Bundle getViewState() {
        return viewState;
    }

    /** The UI configuration in the view state, or null when none was set. */
    public Parcelable getUiConfiguration() {
        return viewState.getParcelable(UI_CONFIGURATION_KEY);
    }

    /** No view of its own; subclasses make it. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
