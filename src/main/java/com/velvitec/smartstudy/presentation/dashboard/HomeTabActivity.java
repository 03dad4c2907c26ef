package com.velvitec.smartstudy.presentation.dashboard;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.FeedFragment;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.PracticeFragment;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.ProfileFragment;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.StudyFragment;

/**
 * The home screen: a bottom tab bar with Study, Practice, Feed and Profile, each a fragment. It
 * opens on Practice and keeps the rest reminder running while it is used.
 */
public class HomeTabActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    public TabLayout tabLayout;
    private RestReminder restReminder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tab);
        tabLayout = findViewById(R.id.tab_home);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.home_tab_study), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.practice), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.home_tab_feed), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.home_tab_profile), false);
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.getTabAt(1).select();
        restReminder = new RestReminder(this);
        restReminder.start();
    }

    @Override
    public void onDestroy() {
        restReminder.stop();
        super.onDestroy();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Fragment fragment;
        switch (tab.getPosition()) {
            case 0:
                fragment = new StudyFragment();
                break;
            case 2:
                fragment = new FeedFragment();
                break;
            case 3:
                fragment = new ProfileFragment();
                break;
            default:
                fragment = new PracticeFragment();
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_home, fragment).commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Called by the Practice tab with its view when it shows and after a trial starts, to bind the
     * cart entry of that view. The app has no cart screen or cart view yet, so there is nothing to
     * bind.
     */
    public void cartIntent(View view) {
    }
}
