/*
 * Shows three tabs of community statistics tied to the user's board, medium and class. onCreate
 * sets the layout. initilzed then binds the views, wires the back button, builds the request parts
 * in callApiCommunityStata and sets up the tabs. setTab adds three tabs and gives the ViewPager a
 * CommunityStatsPagerAdapter sized by the tab count. When the device is offline, an internet
 * dialog is shown, and this activity is registered as its retry listener. onRetryClick repeats the
 * request setup and the connectivity check.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.adapter.CommunityStatsPagerAdapter;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;

public class CommunityStatsActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, Utility.onRetryButtonClick {
    public ArrayList<FeedData> communityQuestionArrayList;
    public ArrayList<FeedData> communityAnswerGivenArrayList;
    public ArrayList<FeedData> communityShareTipArrayList;
    public TabLayout tabLayout;
    public Context context;
    public ViewPager viewPager;
    public CommunityStatsPagerAdapter adapter;
    public Preference preference;
    /**
     * Plain-text request values built from Preference in callApiCommunityStata; they are rebuilt
     * on every call, including each retry.
     */
    private RequestBody boardId_m;
    private RequestBody mediumId_m;
    private RequestBody classId_m;
    private RequestBody pageIndex;
    private TextView tvTitleHeader;
    private ProgressDialog progressDialog;
    private ImageView im_back;
    public Button btn_retry;
    private TextView txtNoData;
    private RelativeLayout noDataFound;
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Wraps the stored board, medium and class ids and a page index of "1" as text/plain bodies,
     * then checks connectivity; if the device is offline it shows the retry dialog, so each retry
     * rebuilds the bodies and checks again.
     */
    private void callApiCommunityStata() {


        boardId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getBoardId());
        mediumId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getMediumId());
        classId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getClassId());
        classId_m = RequestBody.create(MediaType.parse("text/plain"), preference.getClassId());
        pageIndex = RequestBody.create(MediaType.parse("text/plain"), "1");

        if (!Utility.checkInternetConnection(CommunityStatsActivity.this)) {
            showAlertInternet();
        }

    }

    /**
     * Order matters here: preference is assigned before callApiCommunityStata reads it, and
     * context is assigned before setTab passes it to the adapter.
     */
    private void initilzed() {
        btn_retry = (Button) findViewById(R.id.btn_retry);
        txtNoData = (TextView) findViewById(R.id.txtNoData);
        context = this;
        communityQuestionArrayList = new ArrayList<>();
        communityAnswerGivenArrayList = new ArrayList<>();
        communityShareTipArrayList = new ArrayList<>();
        preference = Preference.getInstance(this);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        im_back = findViewById(R.id.im_back);
        txtNoData = findViewById(R.id.txtNoData);
        tvTitleHeader.setText(getResources().getString(R.string.community_stats));

        im_back.setVisibility(View.VISIBLE);

        setCliclListener();
        callApiCommunityStata();
        setTab();

    }

    /**
     * Tabs are added before the adapter is built so that getTabCount returns 3 for its page count;
     * setupWithViewPager comes last so that selecting a tab and swiping pages stay in step.
     */
    private void setTab() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.question_ask)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.answer_given_community)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.tips_shared)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        adapter = new CommunityStatsPagerAdapter(context, getSupportFragmentManager(),
                tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        tabLayout.setOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_stats);
        initilzed();
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    /**
     * The tab callbacks are empty, so tab changes are handled only through the ViewPager link made
     * in setTab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The dialog is shown first, and then this activity is registered through
     * Utility.setOnRetryClick as the onRetryButtonClick whose onRetryClick handles a retry.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    private void setCliclListener() {
        im_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back: {
                finish();
                break;
            }

        }


    }

    /**
     * Repeats the whole request setup; if the device is still offline, the internet dialog is
     * shown again.
     */
    @Override
    public void onRetryClick() {
        callApiCommunityStata();
    }
}
