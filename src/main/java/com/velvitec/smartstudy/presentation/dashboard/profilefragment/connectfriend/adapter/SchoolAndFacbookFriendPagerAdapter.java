/*
 * Supplies the connect-friend pager with a new fragment for each requested position: position 0
 * gets FacbookFriendFragment, and every other position gets SchoolFriendFragment. The caller
 * decides the page count.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.fragment.FacbookFriendFragment;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.fragment.SchoolFriendFragment;

/**
 * The two connect-friend pages, in tab order: Facebook friends (0), school friends (1).
 */
public class SchoolAndFacbookFriendPagerAdapter extends FragmentStatePagerAdapter {

    private final int tabCount;

    public SchoolAndFacbookFriendPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields SchoolFriendFragment, not only 1, so a tabCount of 3
        // would show the school page twice.
        return position == 0 ? new FacbookFriendFragment() : new SchoolFriendFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
