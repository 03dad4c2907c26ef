/*
 * Maps pager positions to stats pages. Each position becomes a CommunityStatsFragment of that
 * type, and the tab title is the string resource at the same index in TITLES.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.CommunityStatsFragment;

/**
 * The three pages of community stats, in tab order: questions asked, answers given, tips shared.
 */
public class CommunityStatsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Indexed by page position: getPageTitle reads only indices 0 to 2, so tabCount must stay at 3
     * or below.
     */
    private static final int[] TITLES = {R.string.question_ask, R.string.answer_given_community, R.string.tips_shared};
    private final Context context;
    private final int tabCount;

    public CommunityStatsPagerAdapter(Context context, FragmentManager fm, int tabCount) {
        // With this behaviour only the page on screen is moved to the resumed state; the
        // neighbouring pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        return CommunityStatsFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
