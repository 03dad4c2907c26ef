/*
 * Converts badge drawables to and from saved state through Material's BadgeUtils; saving copies
 * each key and state from the library's ParcelableSparseArray into a ParcelableBadgeState.
 */
package exam.support;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.internal.ParcelableSparseArray;

/**
 * Saves badges as parcelable states and makes badges from them again.
 */
public final class BadgeDrawableUtils {
    private BadgeDrawableUtils() {
    }

    public static ParcelableBadgeState getBadgeStates(SparseArray<BadgeDrawable> badgeDrawables) {
        ParcelableSparseArray states = BadgeUtils.createParcelableBadgeStates(badgeDrawables);
        ParcelableBadgeState result = new ParcelableBadgeState();
        // Walks the entries by index so each state keeps its original key; an empty input yields
        // an empty ParcelableBadgeState.
        for (int i = 0; i < states.size(); i++) {
            result.put(states.keyAt(i), states.valueAt(i));
        }
        return result;
    }

    public static SparseArray<BadgeDrawable> createBadgeDrawables(Context context, ParcelableBadgeState states) {
        return BadgeUtils.createBadgeDrawablesFromSavedStates(context, states);
    }
}
