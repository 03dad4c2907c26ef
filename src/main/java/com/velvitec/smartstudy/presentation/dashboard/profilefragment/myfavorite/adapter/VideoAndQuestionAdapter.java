/*
 * Creates the favourites pager's pages: position 0 gets a new FavouriteQuestionFragment, and any
 * other position gets a new FavouriteVideoFragment. The caller sets the page count.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.FavouriteQuestionFragment;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.FavouriteVideoFragment;

/**
 * The two favourite pages, in tab order: questions (0), videos (1).
 */
public class VideoAndQuestionAdapter extends FragmentStatePagerAdapter {

    private final int tabCount;

    public VideoAndQuestionAdapter(FragmentManager fm, int tabCount) {
        // Only the page on screen is resumed, which is what makes FavouriteVideoFragment reload
        // when its tab is selected.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new FavouriteQuestionFragment() : new FavouriteVideoFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
