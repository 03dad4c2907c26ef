package exam.support;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuView;

import com.google.android.material.badge.BadgeDrawable;

/**
 * The item views of a navigation bar for a menu; subclasses build and lay them out. Keeps the
 * selected item and the badges by item id.
 */
public abstract class NavigationBarMenuView extends ViewGroup implements MenuView {
    public MenuBuilder menu;
    public int selectedItemId;
    public SparseArray<BadgeDrawable> badgeDrawables = new SparseArray<>();

    public NavigationBarMenuView(Context context) {
        super(context);
    }

    @Override
    public void initialize(MenuBuilder menu) {
        this.menu = menu;
    }

    @Override
    public int getWindowAnimations() {
        return 0;
    }

    /** Creates the item views for the menu's items anew. */
    public abstract void buildMenuView();

    /** Brings the existing item views up to date with the menu. */
    public abstract void updateMenuView();

    public int getSelectedItemId() {
        return selectedItemId;
    }

    /** Selects the item with the id, if the menu has it. */
    public void tryRestoreSelectedItemId(int itemId) {
        if (menu == null) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == itemId) {
                selectedItemId = itemId;
                menu.getItem(i).setChecked(true);
                return;
            }
        }
    }

    public SparseArray<BadgeDrawable> getBadgeDrawables() {
        return badgeDrawables;
    }

    public void setBadgeDrawables(SparseArray<BadgeDrawable> badgeDrawables) {
        this.badgeDrawables = badgeDrawables;
    }
}
