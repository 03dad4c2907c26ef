/*
 * Shows a profile screen with two swipeable tabs, Facebook friends then school friends, whose
 * pages come from a pager adapter sized by the tab count. onCreate inflates the layout and wires
 * the header, tabs and back button through initilized. It then makes sure the controller kept in a
 * static field of SplashActivity exists and calls insertDataActivity on it. The tab strip and the
 * pager follow each other in both directions, and the back icon closes the activity.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter.SchoolAndFacbookFriendPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ConnectFriendTabActivity extends AppCompatActivity implements View.OnClickListener{
    private ImageView im_back;
    /**
     * Public fields assigned in setTab, so they stay null until onCreate has run initilized.
     */
    public  SchoolAndFacbookFriendPagerAdapter adapter;
    public  ViewPager viewPager;
    private TextView tvTitleHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_friend_tab);
        initilized();
        // The static controller may still be null at this point, so it is created here from the
        // application context, which lives as long as the app rather than this activity.
        if(SplashActivity.fireBaseDataController==null){
            SplashActivity.fireBaseDataController=FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilized() {
        im_back= findViewById(R.id.im_back);
        viewPager= findViewById(R.id.pager);
        tvTitleHeader= findViewById(R.id.tvTitleHeader);

        im_back.setVisibility(View.VISIBLE);
        tvTitleHeader.setText(getResources().getString(R.string.my_profile));


        // setTab reads the viewPager field, so it has to run after the findViewById calls above.
        setTab();
        setOnClickLisner();

    }

    /**
     * Adds the two tabs, then builds the adapter from getTabCount, which is 2 once both are added;
     * creating the adapter above the addTab calls would give it 0 and leave the pager with no
     * pages. Swipes update the selected tab through TabLayoutOnPageChangeListener, and taps move
     * the pager through the listener below.
     */
    private void setTab() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.facebook_friends)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.school_friends)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //Creating our pager adapter
        adapter = new SchoolAndFacbookFriendPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(adapter);

        //Keeping the selected tab in sync with pager swipes
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab indexes 0 and 1 match pager pages one to one, so the tapped tab's position
                // is the page to show.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setOnClickLisner() {
        im_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener; any other id falls through with no
        // action.
        switch (v.getId()){
            case R.id.im_back:
                finish();
                break;

        }
    }
}
