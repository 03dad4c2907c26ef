/*
 * Implements the delegate directly on a platform Window taken from an activity or a dialog.
 * Content, view lookup, window features and the title are passed straight to that window. onCreate
 * and onDestroy register and unregister the delegate as active through the inherited methods, and
 * the other lifecycle callbacks do nothing. The night mode is only kept in a field, and the
 * options menu can be invalidated only when an activity is present.
 */
package exam.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

/**
 * A delegate on the platform window of an activity or a dialog: content and features go to the
 * window; there is no support action bar or action mode.
 */
public class LocaleDelegateImpl extends LocaleDelegate {
    public final Context context;
    public final Activity activity;
    public final Window window;
    public final AppCompatCallback callback;
    /**
     * This is the starting value getLocalNightMode returns until setLocalNightMode is called;
     * nothing in this class interprets it.
     */
    public int localNightMode = -100;

    public LocaleDelegateImpl(Activity activity, AppCompatCallback callback) {
        this.context = activity;
        this.activity = activity;
        this.window = activity.getWindow();
        this.callback = callback;
    }

    /**
     * Dialogs leave activity null, which makes invalidateOptionsMenu do nothing for them, and the
     * context is the dialog's own.
     */
    public LocaleDelegateImpl(Dialog dialog, AppCompatCallback callback) {
        this.context = dialog.getContext();
        this.activity = null;
        this.window = dialog.getWindow();
        this.callback = callback;
    }

    @Override
    public Context getActivityContext() {
        return context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Pairs with removeActiveDelegate in onDestroy; a delegate that is created but never
        // destroyed stays registered.
        addActiveDelegate(this);
    }

    @Override
    public void onDestroy() {
        removeActiveDelegate(this);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPostCreate(Bundle bundle) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        window.addContentView(view, layoutParams);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Searches the window's view hierarchy and returns what the window returns, which is null
        // when no view has the id.
        return window.findViewById(id);
    }

    /** Always null: the platform window has no support action bar. */
    @Override
    public ActionBar getActionBar() {
        return null;
    }

    @Override
    public DrawerToggleDelegate getDrawerToggleDelegate() {
        return null;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Each call makes a new inflater bound to the stored context, so callers get a different
        // instance every time.
        return new MenuInflater(context);
    }

    @Override
    public boolean requestWindowFeature(int featureId) {
        // Window.requestFeature must be called before content is set, so this call has to come
        // before setContentView or addContentView.
        return window.requestFeature(featureId);
    }

    @Override
    public void setContentView(View view) {
        window.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        window.setContentView(view, layoutParams);
    }

    @Override
    public int getLocalNightMode() {
        return localNightMode;
    }

    @Override
    public void setLocalNightMode(int mode) {
        // Stores the mode without applying it; no configuration or resources change here.
        localNightMode = mode;
    }

    /**
     * @throws UnsupportedOperationException always: the platform window has no support action bar
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        throw new UnsupportedOperationException("no support action bar on the platform window");
    }

    @Override
    public void setTitle(CharSequence title) {
        window.setTitle(title);
    }

    @Override
    public void invalidateOptionsMenu() {
        // Only an activity-backed delegate has an options menu to invalidate; for a dialog this
        // call has no effect.
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /** Always null: the platform window has no support action mode. */
    @Override
    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        return null;
    }
}
