/*
 * MenuPresenter that hands all menu work to a NavigationBarMenuView and saves and restores its
 * selected item and badge states. setMenuView must be called before initForMenu, which initializes
 * the view with the menu. updateMenuView rebuilds or refreshes that view unless updates are
 * suspended. Callbacks, submenus, action views and action-item flagging are not handled: these
 * methods do nothing or return false.
 */
package exam.support;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.google.android.material.badge.BadgeDrawable;

public class NavigationMenuPresenter implements androidx.appcompat.view.menu.MenuPresenter {
    /**
     * Stays 0 until setId is called; getId returns it to the menu framework.
     */
    public int id;
    public androidx.appcompat.view.menu.MenuBuilder menu;
    public NavigationBarMenuView menuView;
    public boolean updateSuspended = false;

    /**
     * While true, updateMenuView returns early and the view is neither rebuilt nor refreshed.
     */
    public void setUpdateSuspended(boolean z) {
        this.updateSuspended = z;
    }

    public void setId(int i) {
        this.id = i;
    }

    @Override
    public int getId() {
        return this.id;
    }

    public void setMenuView(NavigationBarMenuView navigationBarMenuView) {
        this.menuView = navigationBarMenuView;
    }

    @Override
    public void initForMenu(Context context, androidx.appcompat.view.menu.MenuBuilder Try) {
        this.menu = Try;
        // The menu view must already be set; otherwise this dereferences a null field.
        this.menuView.initialize(this.menu);
    }

    @Override
    public androidx.appcompat.view.menu.MenuView getMenuView(ViewGroup viewGroup) {
        // Ignores the parent and returns the same view on every call, or null if setMenuView was
        // never called.
        return this.menuView;
    }

    @Override
    public void setCallback(androidx.appcompat.view.menu.MenuPresenter.Callback callback) {
    }

    @Override
    public void updateMenuView(boolean z) {
        if (this.updateSuspended) {
            return;
        }
        // A true flag rebuilds the item views from the menu; false only refreshes the existing
        // ones.
        if (z) {
            this.menuView.buildMenuView();
        } else {
            this.menuView.updateMenuView();
        }
    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder Try, boolean z) {
    }

    @Override
    public boolean onSubMenuSelected(androidx.appcompat.view.menu.SubMenuBuilder r_) {
        return false;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState();
        // Saves only the selected item id and the badge states converted by BadgeDrawableUtils; no
        // other view state is kept.
        savedState.selectedItemId = this.menuView.getSelectedItemId();
        savedState.badgeStates = BadgeDrawableUtils.getBadgeStates(this.menuView.getBadgeDrawables());
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // Any other Parcelable is ignored, so the view keeps its current selection and badges.
        if (parcelable instanceof SavedState) {
            NavigationBarMenuView navigationBarMenuView = this.menuView;
            SavedState savedState = (SavedState) parcelable;
            navigationBarMenuView.tryRestoreSelectedItemId(savedState.selectedItemId);
            // Badges are rebuilt with the menu view's own context and replace whatever badges the
            // view had before.
            SparseArray<BadgeDrawable> createBadgeDrawables = BadgeDrawableUtils.createBadgeDrawables(this.menuView.getContext(), savedState.badgeStates);
            this.menuView.setBadgeDrawables(createBadgeDrawables);
        }
    }

    public static class SavedState implements Parcelable {
        /**
         * Lets the framework rebuild SavedState from a parcel through the Parcel constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };
        public int selectedItemId;
        public ParcelableBadgeState badgeStates;

        public SavedState() {
        }

        public SavedState(Parcel parcel) {
            // Reads must follow the order used in writeToParcel: the int first, then the badge
            // parcelable.
            this.selectedItemId = parcel.readInt();
            // SavedState's own class loader is used to unmarshal the badge state.
            this.badgeStates = (ParcelableBadgeState) parcel.readParcelable(getClass().getClassLoader());
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.selectedItemId);
            parcel.writeParcelable(this.badgeStates, 0);
        }
    }

    @Override
    public boolean expandItemActionView(androidx.appcompat.view.menu.MenuBuilder Try, androidx.appcompat.view.menu.MenuItemImpl else_) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(androidx.appcompat.view.menu.MenuBuilder Try, androidx.appcompat.view.menu.MenuItemImpl else_) {
        return false;
    }
}
