/*
 * Hosts the favourites screen. initilized shows the back arrow, sets the header text and builds
 * two tabs, favourite questions first and favourite videos second. It backs them with a
 * VideoAndQuestionAdapter in a ViewPager and links the two both ways, so swiping selects the
 * matching tab and tapping a tab moves the pager. onCreate also makes sure the shared
 * FireBaseDataController exists before recording the activity.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.adapter.VideoAndQuestionAdapter;
import com.velvitec.smartstudy.utility.Preference;
import com.google.android.material.tabs.TabLayout;

public class MyFavouriteActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView im_back;
    private TextView tvTitleHeader;
    public VideoAndQuestionAdapter adapter;
    public ViewPager viewPager;
     public Preference preference;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favourite);
        initilized();
        // Creates the shared controller when SplashActivity has not, so the insertDataActivity
        // call cannot hit null.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

private void initilized(){
    im_back=findViewById(R.id.im_back);
    viewPager = (ViewPager)findViewById(R.id.pager);
    tvTitleHeader=findViewById(R.id.tvTitleHeader);
    im_back.setVisibility(View.VISIBLE);
    tvTitleHeader.setText(getResources().getString(R.string.my_profile));
    setTab();
    setOnClickLisner();
}


    /**
     * The adapter is created only after both tabs are added, so getTabCount() passes 2 and each
     * page position matches a tab: 0 for questions, 1 for videos.
     */
    private void setTab() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.favorite_questions)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.favorite_videos)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        adapter = new VideoAndQuestionAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // The page listener moves the tab indicator when the user swipes, and the tab listener
        // below moves the pager on a tap; reselecting or leaving a tab does nothing.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
    /**
     * Only the back arrow is registered for clicks, so its id is the only case that acts, and it
     * closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.im_back:{
                finish();
            }
            default:

        }
    }

    private void setOnClickLisner(){
        im_back.setOnClickListener(this);
    }
}
