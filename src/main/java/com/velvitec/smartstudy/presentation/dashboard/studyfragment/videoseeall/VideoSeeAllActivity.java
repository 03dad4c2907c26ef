/*
 * Shows the passed video list in a grid. A tap hands the list and position to
 * VideoDetailActivity's static changeVideoData and finishes, so the detail screen underneath
 * switches video instead of a new one being started.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videoseeall;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.VideoDetailActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter.SeeAllVideoGridAdapter;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

/**
 * All videos of one series in a grid. Started with "videolist" (the series' videos), "title" (the
 * series name) and "positionMain" (the series' row). A tap plays the video on VideoDetailActivity
 * and returns there.
 */
public class VideoSeeAllActivity extends AppCompatActivity {
    public List<ListVideoURLInfomember> videoList;
    public String title;
    public int positionMain;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_see_all);
        // The extra must be a Serializable List; the cast to its element type is unchecked.
        videoList = (List<ListVideoURLInfomember>) getIntent().getSerializableExtra("videolist");
        title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is absent; nothing else here reads it.
        positionMain = getIntent().getIntExtra("positionMain", 0);
        ((TextView) findViewById(R.id.tvTitleHeader)).setText(Utility.capitalize("" + title));
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        SeeAllVideoGridAdapter adapter = new SeeAllVideoGridAdapter(this, videoList);
        adapter.setOnGridViewClick((view, position) -> {
            // Runs before finish, so the detail screen already shows the new video when it is
            // uncovered; if no detail screen is open, only its static fields change.
            VideoDetailActivity.changeVideoData(videoList, position);
            finish();
        });
        ((GridView) findViewById(R.id.gvSeeAllVideo)).setAdapter(adapter);
    }
}
