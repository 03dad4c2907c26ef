/*
 * Builds the fragment's view by taking the superclass view when there is one and otherwise asking
 * the subclass, then passes that view with the activity and UI configuration to a helper before
 * returning it.
 */
package exam.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLoginFragment extends BaseFragment {
    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Subclass content is created only when the base class returns null; a non-null base view
        // is used as is.
        if (view == null) {
            view = createContentView(layoutInflater, viewGroup, bundle);
        }
        com.facebook.accountkit.ui.c.this__2(getActivity(), getUiConfiguration(), view);
        return view;
    }
}
