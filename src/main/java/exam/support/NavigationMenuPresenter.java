package exam.support;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Connects the menu framework to a NavigationBarMenuView and saves the selected item and badges
 * across state restores.
 */
public class NavigationMenuPresenter implements androidx.appcompat.view.menu.this_ {
    public int id;
    public androidx.appcompat.view.menu.try_ menu;
    public NavigationBarMenuView menuView;
    public boolean updateSuspended = false;

    /**
     * While true, new__3 returns early and the view is neither rebuilt nor refreshed.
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
    public void case__2(Context context, androidx.appcompat.view.menu.try_ Try) {
        this.menu = Try;
        // menuView must be set before this call, or it fails with a NullPointerException.
        this.menuView.initialize(this.menu);
    }

    @Override
    public void new__3(boolean z) {
        if (this.updateSuspended) {
            return;
        }
        // A full rebuild happens only when asked for; otherwise the existing items are refreshed.
        if (z) {
            this.menuView.buildMenuView();
        } else {
            this.menuView.updateMenuView();
        }
    }

    @Override
    public void for__3(androidx.appcompat.view.menu.try_ Try, boolean z) {
    }

    @Override
    public boolean else__2(androidx.appcompat.view.menu.class_ r_) {
        return false;
    }

    @Override
    public boolean try__2() {
        return false;
    }

    @Override
    public Parcelable goto__2() {
        // Only the selected item id and the badge states are saved.
        SavedState savedState = new SavedState();
        savedState.selectedItemId = this.menuView.getSelectedItemId();
        savedState.badgeStates = BadgeDrawableUtils.getBadgeStates(this.menuView.getBadgeDrawables());
        return savedState;
    }

    @Override
    public void const__2(Parcelable parcelable) {
        // Any other Parcelable is ignored, and the current selection and badges stay as they are.
        if (parcelable instanceof SavedState) {
            NavigationBarMenuView navigationBarMenuView = this.menuView;
            SavedState savedState = (SavedState) parcelable;
            navigationBarMenuView.tryRestoreSelectedItemId(savedState.selectedItemId);
            // Badges are recreated with the view's context and replace the current ones.
            SparseArray<BadgeDrawable> createBadgeDrawables = BadgeDrawableUtils.createBadgeDrawables(this.menuView.getContext(), savedState.badgeStates);
            this.menuView.setBadgeDrawables(createBadgeDrawables);
        }
    }

    public static class SavedState implements Parcelable {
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

        /**
         * Reads in the same order writeToParcel writes: the id first, then the badge states.
         */
        public SavedState(Parcel parcel) {
            this.selectedItemId = parcel.readInt();
            // Uses this class's loader so the badge state class can be resolved while
            // unparcelling.
            this.badgeStates = (ParcelableBadgeState) parcel.readParcelable(getClass().getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.selectedItemId);
            parcel.writeParcelable(this.badgeStates, 0);
        }
    }

    @Override
    public boolean catch__2(androidx.appcompat.view.menu.try_ Try, androidx.appcompat.view.menu.else_ else_) {
        return false;
    }

    @Override
    public boolean break__2(androidx.appcompat.view.menu.try_ Try, androidx.appcompat.view.menu.else_ else_) {
        return false;
    }
}
