/*
 * Keeps the shown video's data in static fields so that other screens, such as the see-all grid,
 * can switch the video through the static changeVideoData without holding this activity; the
 * static instance ties those fields to the screen now open. onCreate reads the extras, wires the
 * views and the series adapter, then starts two independent asynchronous paths: player
 * initialisation and the series request. Playback starts only when both the player and a video are
 * present, so whichever path finishes second starts it. onDestroy unlinks the screen, disposes the
 * title request and cancels the series call.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.VideoDBController;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter.VideoSeriousMainAdapter;
import com.velvitec.smartstudy.presentation.player.FullScreenManager;
import com.velvitec.smartstudy.presentation.player.YouTubeDataEndpoint;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rffavorite.RfFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideosListBySubject;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.RfVideoDetails;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays one video of a chapter and lists the chapter's video series (api/video/byseries) below it.
 * Started with the extras "videoID", "chapterID" and "subjectID". The video shown is the one last
 * passed to changeVideoData (a series row, the see-all grid, or the "videoID" video on load).
 */
public class VideoDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /** The screen now open, which changeVideoData updates; null when none. */
    private static VideoDetailActivity instance;
    /**
     * Null until changeVideoData runs; loadVideo and the favourite, like and dislike clicks do
     * nothing while it is null.
     */
    public static ListVideoURLInfomember video;
    /**
     * Counts and statuses are kept as strings; showVideo parses youtubeViewCount and viewCount
     * with Integer.parseInt, so both must hold decimal integers whenever a screen is open.
     */
    public static String videoUrlId, title, description, viewCount, likeCount, dislikeCount, isLikeStatus,
            isDislikeStatus, chapterName, favoritStatusDatabase, youtubeViewCount, youtubeLikeCount, youtubeDislikeCount;
    /**
     * The video's index in videos, as set by the list-and-position overload.
     */
    public static int videoFrom;
    public static List<ListVideoURLInfomember> videos;

    private ImageView im_back, im_likeVideo, im_unLikeVideo, im_favorite;
    private TextView tvTitleHeader, tx_videoTitle, tx_view, tx_likeVideo, tx_dislikeVideo, tx_desc;
    private View rl_header, rvVideoSeries;
    private YouTubePlayerView youTubePlayerView;
    private YouTubePlayer youTubePlayer;
    private FullScreenManager fullScreenManager = new FullScreenManager(this);
    private YubtubeHelper yubtubeHelper = new YubtubeHelper(this);
    public RfApi apiInterface;
    public Preference preference;
    public String videoID, chapterID, subjectID;
    /**
     * Shared with the adapter; it is cleared and refilled in place so the adapter's reference
     * stays the live list.
     */
    private List<ListVideosListBySubject> seriesList = new ArrayList<>();
    private VideoSeriousMainAdapter adapter;
    public Disposable disposable;
    /**
     * Kept so onDestroy can cancel a pending request; the cancelled call's onFailure then returns
     * without a message.
     */
    private Call<RfVideoDetails> seriesCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // Set before any request starts, so the changeVideoData call made from the series response
        // reaches this screen.
        instance = this;
        // The static field outlives screens; clearing it keeps onReady from playing a previous
        // screen's video before the series arrives.
        video = null;
        apiInterface = ApiClient.getClient().create(RfApi.class);
        preference = Preference.getInstance(this);
        videoID = getIntent().getStringExtra("videoID");
        chapterID = getIntent().getStringExtra("chapterID");
        subjectID = getIntent().getStringExtra("subjectID");
        rl_header = findViewById(R.id.rl_header);
        im_back = findViewById(R.id.im_back);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        tx_videoTitle = findViewById(R.id.tx_videoTitle);
        tx_view = findViewById(R.id.tx_view);
        tx_likeVideo = findViewById(R.id.tx_likeVideo);
        tx_dislikeVideo = findViewById(R.id.tx_dislikeVideo);
        tx_desc = findViewById(R.id.tx_desc);
        im_likeVideo = findViewById(R.id.im_likeVideo);
        im_unLikeVideo = findViewById(R.id.im_unLikeVideo);
        im_favorite = findViewById(R.id.im_favorite);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        im_back.setOnClickListener(this);
        im_favorite.setOnClickListener(this);
        findViewById(R.id.ll_like_video).setOnClickListener(this);
        findViewById(R.id.ll_unlikevideo).setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.rvVideoSeries);
        // Kept as a plain View so the fullscreen listener can hide and show the series list.
        rvVideoSeries = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoSeriousMainAdapter(this, seriesList);
        // A series row has already passed its video to changeVideoData when these are called.
        adapter.setmItemMainSeriesListClickListener(new VideoSeriousMainAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemSeeAllVideoClickListener(View view, int position) {
            }

            @Override
            public void onItemSerieVideoMainClickListener(View view, int position, int positionMain) {
            }
        });
        recyclerView.setAdapter(adapter);
        // Both calls return at once; neither path waits for the other.
        initYouTubePlayerView();
        getVideoSeries();
    }

    /**
     * Makes the given video the one shown: the open screen plays it, shows its title, counts and
     * like/favourite state, and counts a view. The counts and statuses are strings of numbers, "1"
     * for a set status.
     */
    public static void changeVideoData(ListVideoURLInfomember video, String videoUrlId, String title,
                                       String description, String viewCount, String likeCount, String dislikeCount,
                                       String isLikeStatus, String isDislikeStatus, String chapterName, String favoritStatusDatabase,
                                       int videoFrom, String youtubeViewCount, String youtubeLikeCount, String youtubeDislikeCount,
                                       List<ListVideoURLInfomember> videos) {
        VideoDetailActivity.video = video;
        VideoDetailActivity.videoUrlId = videoUrlId;
        VideoDetailActivity.title = title;
        VideoDetailActivity.description = description;
        VideoDetailActivity.viewCount = viewCount;
        VideoDetailActivity.likeCount = likeCount;
        VideoDetailActivity.dislikeCount = dislikeCount;
        VideoDetailActivity.isLikeStatus = isLikeStatus;
        VideoDetailActivity.isDislikeStatus = isDislikeStatus;
        VideoDetailActivity.chapterName = chapterName;
        VideoDetailActivity.favoritStatusDatabase = favoritStatusDatabase;
        VideoDetailActivity.videoFrom = videoFrom;
        VideoDetailActivity.youtubeViewCount = youtubeViewCount;
        VideoDetailActivity.youtubeLikeCount = youtubeLikeCount;
        VideoDetailActivity.youtubeDislikeCount = youtubeDislikeCount;
        VideoDetailActivity.videos = videos;
        // With no screen open only the static fields change; nothing is played or counted.
        if (instance != null) {
            instance.showVideo();
        }
    }

    /** changeVideoData for the video at position in videos, with its counts and statuses as strings. */
    public static void changeVideoData(List<ListVideoURLInfomember> videos, int position) {
        // position must be a valid index into videos and also becomes videoFrom. Example: a video
        // at index 3 with 12 likes passes likeCount "12" and videoFrom 3.
        ListVideoURLInfomember v = videos.get(position);
        changeVideoData(v, v.getGetVideoURLID(), v.getVideoTitle(), v.getDescription(), String.valueOf(v.getViewCount()),
                String.valueOf(v.getLikeCount()), String.valueOf(v.getDisLikeCount()), String.valueOf(v.getIsLikeCurrentUserStatus()),
                String.valueOf(v.getIsDisLikeCurrentUserStatus()), v.getChapterName(), v.getFavoritStatusDatabase(), position,
                String.valueOf(v.getYoutubeViewCount()), String.valueOf(v.getYoutubeLikeCount()),
                String.valueOf(v.getYoutubeDislikeCount()), videos);
    }

    private void showVideo() {
        // Concatenating with "" hands capitalize a String even when chapterName is null.
        tvTitleHeader.setText(Utility.capitalize("" + chapterName));
        tx_videoTitle.setText(title);
        // The shown count is youtubeViewCount, while the view counter call below uses viewCount.
        // Example: 1 shows "1 view", 0 shows "0 view".
        int views = Integer.parseInt(youtubeViewCount);
        tx_view.setText(Utility.convertIntToview(views) + (views > 1 ? " views" : " view"));
        tx_likeVideo.setText(likeCount);
        tx_dislikeVideo.setText(dislikeCount);
        tx_desc.setText(description);
        // Only the exact string "1" counts as set; "0", "null" or any other text shows the unset
        // icons.
        showLikeStatus("1".equals(isLikeStatus), "1".equals(isDislikeStatus));
        im_favorite.setImageResource("1".equals(favoritStatusDatabase) ? R.drawable.ic_favourite_filled : R.drawable.ic_favourite);
        // If the player is not ready yet this returns early, and onReady plays the video later.
        loadVideo();
        // Runs on every showVideo, so each switch, including the first one from the series load,
        // sends one view.
        new YubtubeHelper.SubjectVideoViewCount(preference.getHeader(), videoUrlId, Integer.parseInt(viewCount)).execute();
    }

    private void showLikeStatus(boolean liked, boolean disliked) {
        im_likeVideo.setImageResource(liked ? R.drawable.ic_like_check : R.drawable.ic_like);
        im_unLikeVideo.setImageResource(disliked ? R.drawable.ic_down_select_thum : R.drawable.ic_unlike);
    }

    /** Plays the video shown, once the player is ready, and puts the video data API's title on it. */
    private void loadVideo() {
        // Returning here loses nothing: the other caller, showVideo or onReady, runs later and
        // plays the video.
        if (youTubePlayer == null || video == null) {
            return;
        }
        // The player takes a bare video id, so the id is taken from the stored URL path.
        String id = yubtubeHelper.extractVideoIdFromUrl(video.getVideoURLPath());
        // Starts at 0 seconds every time, so switching back to an earlier video restarts it.
        youTubePlayer.loadVideo(id, 0f);
        // Disposing the previous title request keeps a slow answer for an earlier video from
        // overwriting the new title.
        if (disposable != null) {
            disposable.dispose();
        }
        // The request runs on the io scheduler and its result is applied on the main thread, where
        // the view calls must run; errors are ignored, so the player keeps whatever title it had.
        disposable = YouTubeDataEndpoint.getVideoTitleFromYouTubeDataAPIs(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> youTubePlayerView.getPlayerUIController().setVideoTitle(t), e -> {
                });
    }

    private void initYouTubePlayerView() {
        youTubePlayerView.getPlayerUIController().showYouTubeButton(false);
        youTubePlayerView.getPlayerUIController().showMenuButton(false);
        // Registers the player view as an observer, so it receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(youTubePlayerView);
        // youTubePlayer stays null until onReady fires, so loadVideo ignores any earlier calls.
        youTubePlayerView.initialize(player -> {
            player.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    youTubePlayer = player;
                    loadVideo();
                }
            });
            youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    // Fullscreen forces landscape and hides the header and series list so the
                    // player fills the screen; the exit handler reverses each step.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    rl_header.setVisibility(View.GONE);
                    rvVideoSeries.setVisibility(View.GONE);
                    fullScreenManager.enterFullScreen();
                }

                @Override
                public void onYouTubePlayerExitFullScreen() {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    rl_header.setVisibility(View.VISIBLE);
                    rvVideoSeries.setVisibility(View.VISIBLE);
                    fullScreenManager.exitFullScreen();
                }
            });
        }, true);
    }

    /** Loads the chapter's series and shows the "videoID" video among them. */
    private void getVideoSeries() {
        // Sends the stored auth header and institute id with the chapter and subject from the
        // extras.
        seriesCall = apiInterface.rfGetVideoDetailsSeries(preference.getHeader(), preference.getInstitudeID(), chapterID, subjectID, "");
        seriesCall.enqueue(new Callback<RfVideoDetails>() {
                    @Override
                    public void onResponse(Call<RfVideoDetails> call, Response<RfVideoDetails> response) {
                        // A 401 status means the stored token was refused, so the user is logged
                        // out and nothing else runs.
                        if (response.code() == 401) {
                            Utility.logout(getApplicationContext());
                            return;
                        }
                        RfVideoDetails body = response.body();
                        // A missing body, a success flag that is not TRUE (null included) or a
                        // missing series list all show "no data".
                        if (body == null || !Boolean.TRUE.equals(body.getSuccess()) || body.getListVideosListBySubject() == null) {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data_found));
                            return;
                        }
                        seriesList.clear();
                        seriesList.addAll(body.getListVideosListBySubject());
                        adapter.notifyDataSetChanged();
                        // Every series is scanned with no early exit, so if videoID occurs more
                        // than once the last match stays shown; if it never matches, nothing
                        // plays.
                        for (ListVideosListBySubject series : seriesList) {
                            for (int i = 0; i < series.getVideoSeriesModels().size(); i++) {
                                // Compared with equals, so the extra must match the server's id
                                // exactly.
                                if (series.getVideoSeriesModels().get(i).getGetVideoURLID().equals(videoID)) {
                                    changeVideoData(series.getVideoSeriesModels(), i);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RfVideoDetails> call, Throwable t) {
                        // Cancelling happens only in onDestroy, so no message is shown for a
                        // screen that is gone.
                        if (call.isCanceled()) {
                            return;
                        }
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.im_back) {
            // The same result as onBackPressed, so both ways out give the caller RESULT_OK.
            setResult(RESULT_OK);
            finish();
        } else if (video != null && id == R.id.im_favorite) {
            // The same request is sent whether adding or removing; the new state comes only from
            // the message: exactly "Favourite Add Successfully." gives "1", any other successful
            // message gives "0".
            apiInterface.rfFavoriteVideo(preference.getHeader(), videoUrlId, "2").enqueue(new Callback<RfFavoriteVideo>() {
                @Override
                public void onResponse(Call<RfFavoriteVideo> call, Response<RfFavoriteVideo> response) {
                    RfFavoriteVideo body = response.body();
                    if (body != null && Boolean.TRUE.equals(body.getSuccess())) {
                        favoritStatusDatabase = "Favourite Add Successfully.".equals(body.getMessage()) ? "1" : "0";
                        im_favorite.setImageResource("1".equals(favoritStatusDatabase) ? R.drawable.ic_favourite_filled : R.drawable.ic_favourite);
                        // Mirrors the new status into the local video database for this video id.
                        VideoDBController.getInstance(VideoDetailActivity.this).favoriteStatus(favoritStatusDatabase, videoUrlId);
                    }
                }

                @Override
                public void onFailure(Call<RfFavoriteVideo> call, Throwable t) {
                }
            });
        } else if (video != null && (id == R.id.ll_like_video || id == R.id.ll_unlikevideo)) {
            // The boolean is true for the like button and false for dislike.
            apiInterface.LikeDisLikeVideo(preference.getHeader(), videoUrlId, "2", id == R.id.ll_like_video).enqueue(new Callback<LikedisLike>() {
                @Override
                public void onResponse(Call<LikedisLike> call, Response<LikedisLike> response) {
                    LikedisLike body = response.body();
                    if (body != null && Boolean.TRUE.equals(body.getSuccess())) {
                        // Only these two messages count as liked; any other successful message
                        // marks the video disliked, so this path never sets both icons.
                        boolean liked = "Liked Successfully.".equals(body.getMessage()) || "Already Liked.".equals(body.getMessage());
                        showLikeStatus(liked, !liked);
                        // Each entry is cast to a map holding generic Number values; intValue
                        // turns 5.0 into "5". With several entries, the last one's counts stay
                        // shown.
                        for (Object row : body.getLstVideoLikeDisLikeCout()) {
                            Map<?, ?> counts = (Map<?, ?>) row;
                            likeCount = String.valueOf(((Number) counts.get("LikeCount")).intValue());
                            dislikeCount = String.valueOf(((Number) counts.get("DisLikeCount")).intValue());
                            tx_likeVideo.setText(likeCount);
                            tx_dislikeVideo.setText(dislikeCount);
                        }
                    }
                }

                @Override
                public void onFailure(Call<LikedisLike> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Matches the back button's result, so the caller sees RESULT_OK either way.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears instance only if no newer screen has replaced it, so a second open screen stays
        // linked.
        if (instance == this) {
            instance = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (seriesCall != null) {
            seriesCall.cancel();
        }
    }
}
