/*
 * Shows one favourited video and lets the user like, dislike or unfavourite it. onCreate reads the
 * launching Intent's extras into fields and static count strings, then initilized binds the views,
 * fills the title, counts and description, starts the embedded YouTube player, reports a view and
 * sets the thumb icons from the passed status strings. Taps on the like row, the dislike row or
 * the favourite icon send a request through RfApi, and each Retrofit callback updates the icons
 * from the server's message and logs out on HTTP 401. Once the player is ready it loads the video
 * and fetches its title through an Rx disposable that onPause disposes and onResume may start
 * again. Entering and leaving full screen switch orientation, hide or show the header and the like
 * bar, and add or hide a pause action.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.VideoDBController;
import com.velvitec.smartstudy.presentation.player.FullScreenManager;
import com.velvitec.smartstudy.presentation.player.YouTubeDataEndpoint;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rffavorite.RfFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import retrofit2.Callback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import io.reactivex.disposables.Disposable;
import androidx.core.content.ContextCompat;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;
import retrofit2.Call;
import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

public class MyFavoriteVideoDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView im_back, im_likeVideo, im_unLikeVideo, im_favorite;
    private TextView tx_header, tx_videoTitle, tx_view;
    public RfApi apiInterface;
    public Preference preference;
    public ProgressDialog progressDialog;
    private TextView tx_desc;
    public String title, viewCount, videoID, likeCount, disLikeCount,
            likeStatus, disLikeStatus, desc;
    public boolean isLike;
    private RelativeLayout rl_header;
    /**
     * Static, so the values are shared by every instance of this activity; getDataIntent fills
     * them from the "dislikecountYubtube", "likecountYubtube" and "viewcountYubtube" extras and
     * initilized parses them as ints.
     */
    public static String stlikeCountYubtube, stDislikeCountYubtube, stviewcountYubtube;
    public YubtubeHelper yubtubeHelper;
    private YouTubePlayerView youTubePlayerView;
    /**
     * Built at field initialisation with this activity and used only by the full-screen listener
     * to enter and leave full screen.
     */
    private FullScreenManager fullScreenManager = new FullScreenManager(this);
    /**
     * Holds the id extracted from the "path" URL, which is what the player loads and titles;
     * videoID is the separate id sent to the API calls.
     */
    public String videoPath;
    public VideoDBController videoDBController;
    private TextView tx_likeVideo, tx_dislikeVideo;
    private LinearLayout ll_like_video, ll_unlikevideo, linearLikeDislike;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfavorite_video_details);
        // Must run before initilized, which reads title, desc, the count strings, the status
        // strings and videoPath that this sets.
        getDataIntent();
        initilized();
        onClicListener();
        // Creates the shared controller when SplashActivity has not, so insertDataActivity below
        // always has a non-null target.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilized() {
        apiInterface = ApiClient.getClient().create(RfApi.class);
        videoDBController = VideoDBController.getInstance(this);
        preference = Preference.getInstance(this);
        im_likeVideo = findViewById(R.id.im_likeVideo);
        im_favorite = findViewById(R.id.im_favorite);
        im_unLikeVideo = findViewById(R.id.im_unLikeVideo);
        tx_desc = findViewById(R.id.tx_desc);
        tx_header = findViewById(R.id.tx_answer);
        tx_videoTitle = findViewById(R.id.tx_videoTitle);
        tx_view = findViewById(R.id.tx_view);
        tx_likeVideo = findViewById(R.id.tx_likeVideo);
        tx_dislikeVideo = findViewById(R.id.tx_dislikeVideo);
        im_back = findViewById(R.id.im_back);
        rl_header = findViewById(R.id.rl_header);
        linearLikeDislike = findViewById(R.id.linearLikeDislike);
        ll_like_video = findViewById(R.id.ll_like_video);
        ll_unlikevideo = findViewById(R.id.ll_unlikevideo);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Hides the YouTube button and the live-video UI on the player's built-in controls.
        youTubePlayerView.getPlayerUIController().showYouTubeButton(false);
        youTubePlayerView.getPlayerUIController().enableLiveVideoUI(false);
        tx_videoTitle.setText(title);

        tx_likeVideo.setText(String.valueOf(stlikeCountYubtube));
        tx_dislikeVideo.setText(String.valueOf(stDislikeCountYubtube));

        // Chooses the label by count: "5" gives convertIntToview(5) + " views", while "1" or "0"
        // gives " view". The view, like and dislike extras must be numeric strings, because
        // Integer.parseInt throws on null or non-numeric text and onCreate then fails.
        if (Integer.parseInt(stviewcountYubtube) > 1) {
            tx_view.setText(Utility.convertIntToview(Integer.parseInt(stviewcountYubtube)) + " views");
        } else {
            tx_view.setText(Utility.convertIntToview(Integer.parseInt(stviewcountYubtube)) + " view");
        }

        // Shows the like and dislike counts in the same format the converter gives the view count.
        tx_likeVideo.setText(Utility.convertIntToview(Integer.parseInt(stlikeCountYubtube)));
        tx_dislikeVideo.setText(Utility.convertIntToview(Integer.parseInt(stDislikeCountYubtube)));

        tx_desc.setText(desc);
        // Starts filled because the video was opened from the favourites list; favoriteVideo
        // switches the icon when the server reports a change.
        im_favorite.setImageResource(R.drawable.ic_favourite_filled);

        initYouTubePlayerView();

        // Reports a view through a YubtubeHelper task, using the auth header, the API video id and
        // the "viewCount" extra parsed as an int.
        new YubtubeHelper.SubjectVideoViewCount(preference.getHeader(),
                videoID, Integer.parseInt(viewCount)).execute();
        likeDisLikeStatus();
    }

    /**
     * A status of "1" marks that choice as selected. The dislike check runs second, so if both are
     * "1" the dislike icon is selected and the like icon is reset to ic_like. A null status makes
     * equals throw; the catch logs it and the icons keep whatever was set before.
     */
    private void likeDisLikeStatus() {
        try {
            if (likeStatus.equals("1")) {
                im_likeVideo.setImageResource(R.drawable.ic_like_check);
                im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
            } else {
                im_likeVideo.setImageResource(R.drawable.ic_like);
            }
            if (disLikeStatus.equals("1")) {
                im_unLikeVideo.setImageResource(R.drawable.ic_down_select_thum);
                im_likeVideo.setImageResource(R.drawable.ic_like);
            } else {
                im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All fields stay null when the Intent has no extras, and initilized then fails at parseInt.
     * The key strings must match exactly what the launching screen puts in.
     */
    private void getDataIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("titile");
            viewCount = bundle.getString("viewCount");
            videoID = bundle.getString("videoID");
            likeCount = bundle.getString("likeCount");
            disLikeCount = bundle.getString("dislikeCount");
            likeStatus = bundle.getString("likeStatus");
            disLikeStatus = bundle.getString("dislikeStatus");
            desc = bundle.getString("dec");
            yubtubeHelper = new YubtubeHelper(this);
            // The "path" extra is a URL; only the video id extracted from it is kept for the
            // player.
            videoPath = yubtubeHelper.extractVideoIdFromUrl(bundle.getString("path"));

            stDislikeCountYubtube = getIntent().getStringExtra("dislikecountYubtube");
            stlikeCountYubtube = getIntent().getStringExtra("likecountYubtube");
            stviewcountYubtube = getIntent().getStringExtra("viewcountYubtube");
        }
    }

    private void onClicListener() {
        im_back.setOnClickListener(this);
        ll_like_video.setOnClickListener(this);
        ll_unlikevideo.setOnClickListener(this);
        im_favorite.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK (-1) with an empty Intent, whereas the on-screen back arrow returns
        // result code 1, so the caller can tell the two exits apart.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                setResult(1, new Intent());
                finish();
                break;
            case R.id.im_favorite:
                // Sends status "2" for this video; the icon and the local database change only
                // after the server's message confirms an add or a removal.
                favoriteVideo(preference.getHeader(), videoID, "2");
                break;
            case R.id.ll_like_video:
                // The flag is set before the connectivity check, and LikeDisLike keeps its own
                // copy of it. Both rows send like type "2" and differ only in this flag.
                isLike = true;
                if (Utility.checkInternetConnection(MyFavoriteVideoDetailsActivity.this)) {
                    new LikeDisLike(preference.getHeader(), videoID, "2", isLike).execute();
                } else {
                    Utility.showErrorSnackBar
                            (findViewById(android.R.id.content),
                                    getResources().getString(R.string.internet_title));
                }
                break;
            case R.id.ll_unlikevideo:
                isLike = false;
                if (Utility.checkInternetConnection(MyFavoriteVideoDetailsActivity.this)) {
                    new LikeDisLike(preference.getHeader(), videoID, "2", isLike).execute();
                } else {
                    Utility.showErrorSnackBar
                            (findViewById(android.R.id.content),
                                    getResources().getString(R.string.internet_title));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The menu button is hidden before initialisation. Adding the view as a lifecycle observer
     * ties the player to this activity's lifecycle, and the video is loaded only in onReady, once
     * the player can accept commands.
     */
    private void initYouTubePlayerView() {
        initPlayerMenu();

        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.initialize(youTubePlayer -> {
            youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    loadVideo(youTubePlayer, videoPath);
                }
            });
            addFullScreenListenerToPlayer(youTubePlayer);
        }, true);
    }

    /**
     * The background step only enqueues a Retrofit call, which returns at once. Retrofit delivers
     * the callback on the Android main thread, so likeDisLike's onResponse can update views
     * directly.
     */
    public class LikeDisLike extends AsyncTask<Void, Void, Void> {
        private String header, videoId, likeType;
        private boolean isLike;

        public LikeDisLike(String header, String videoId, String likeType, boolean isLike) {
            this.header = header;
            this.likeType = likeType;
            this.isLike = isLike;
            this.videoId = videoId;
        }

        @Override
        public Void doInBackground(Void... voids) {
            likeDisLike(header, videoId, likeType, isLike);
            return null;
        }
    }

    /**
     * On a 200 with success true, the server message sets the icon pair: "Liked Successfully." or
     * "Already Liked." checks like and clears dislike, and "Unliked Successfully." or "Already
     * Unliked." clears like and selects dislike. Any other message leaves the icons unchanged. A
     * 200 without success shows a snackbar, a 401 logs out, and other codes do nothing.
     */
    private void likeDisLike(String header, String videoId, String likeType, boolean isLike) {
        apiInterface.LikeDisLikeVideo(header, videoId, likeType, isLike).enqueue(new Callback<LikedisLike>() {
            @Override
            public void onResponse(Call<LikedisLike> call, Response<LikedisLike> response) {
                LikedisLike loginApiResponse = response.body();
                int responseCode = response.code();
                switch (responseCode) {

                    case 200:
                        if (loginApiResponse != null && loginApiResponse.getSuccess() != null && loginApiResponse.getSuccess()) {

                            for (int i = 0; i < loginApiResponse.getLstVideoLikeDisLikeCout().size(); i++) {

                            }
                            if (loginApiResponse.getMessage().equals("Liked Successfully.")) {
                                im_likeVideo.setImageResource(R.drawable.ic_like_check);
                                im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
                            }
                            if (loginApiResponse.getMessage().equals("Already Liked.")) {
                                im_likeVideo.setImageResource(R.drawable.ic_like_check);
                                im_unLikeVideo.setImageResource(R.drawable.ic_unlike);
                            }
                            if (loginApiResponse.getMessage().equals("Unliked Successfully.")) {
                                im_likeVideo.setImageResource(R.drawable.ic_like);
                                im_unLikeVideo.setImageResource(R.drawable.ic_down_select_thum);
                            }
                            if (loginApiResponse.getMessage().equals("Already Unliked.")) {
                                im_likeVideo.setImageResource(R.drawable.ic_like);
                                im_unLikeVideo.setImageResource(R.drawable.ic_down_select_thum);
                            }
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content),
                                    getResources().getString(R.string.something_wrong));
                        }
                        break;
                    case 401:
                        Utility.logout(MyFavoriteVideoDetailsActivity.this);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<LikedisLike> call, Throwable t) {

            }
        });
    }

    /**
     * Follows the same pattern as likeDisLike. A confirmed add fills the icon and writes favourite
     * status "1" for videoId to VideoDBController, a confirmed removal empties it and writes "0",
     * and any other message changes nothing. A 401 logs out.
     */
    private void favoriteVideo(String header, String videoId, String status) {
        apiInterface.rfFavoriteVideo(header, videoId, status).enqueue(new Callback<RfFavoriteVideo>() {
            @Override
            public void onResponse(Call<RfFavoriteVideo> call, Response<RfFavoriteVideo> response) {
                RfFavoriteVideo loginApiResponse = response.body();
                int responseCode = response.code();
                switch (responseCode) {
                    case 200:
                        if (loginApiResponse != null && loginApiResponse.getSuccess() != null && loginApiResponse.getSuccess()) {
                            if (loginApiResponse.getMessage().equals("Favourite Add Successfully.")) {
                                im_favorite.setImageResource(R.drawable.ic_favourite_filled);
                                videoDBController.favoriteStatus("1", videoId);
                            }
                            if (loginApiResponse.getMessage().equals("Favourite Remove Successfully.")) {
                                im_favorite.setImageResource(R.drawable.ic_favourite);
                                videoDBController.favoriteStatus("0", videoId);
                            }
                        }
                        break;
                    case 401:
                        Utility.logout(MyFavoriteVideoDetailsActivity.this);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfFavoriteVideo> call, Throwable t) {

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();

        // Cancels a title fetch that is still running so its result is not delivered while paused.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A successful fetch sets disposable to null, so only a fetch that onPause cancelled
        // before it finished is started again. For example, pausing mid-request disposes it, and
        // resuming then requests the title anew.
        if (disposable != null && disposable.isDisposed())
            setVideoTitle(youTubePlayerView.getPlayerUIController(), videoPath);
    }

    /**
     * Tracks the pending title request; it is null before the first fetch and after a successful
     * one.
     */
    public Disposable disposable;

    /**
     * When the activity is RESUMED the video starts playing from 0 seconds. Otherwise it is only
     * cued, so it is ready but does not play in the background.
     */
    private void loadVideo(YouTubePlayer youTubePlayer, String videoId) {
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            youTubePlayer.loadVideo(videoId, 0f);
        } else {
            youTubePlayer.cueVideo(videoId, 0f);
        }

        setVideoTitle(youTubePlayerView.getPlayerUIController(), videoId);
    }

    /**
     * The title is fetched on the io scheduler and set on the main thread. Errors are ignored,
     * which leaves disposable set, so a failed fetch is not retried by onResume unless it was also
     * disposed.
     */
    private void setVideoTitle(PlayerUIController youTubePlayerTitle, String videoId) {
        disposable = YouTubeDataEndpoint.getVideoTitleFromYouTubeDataAPIs(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(title -> {
                    youTubePlayerTitle.setVideoTitle(title);
                    disposable = null;
                }, e -> {
                });
    }

    /**
     * Entering full screen forces landscape, hides the header and the like bar, and adds a pause
     * action. Leaving it forces portrait and undoes each of those steps.
     */
    private void addFullScreenListenerToPlayer(YouTubePlayer youTubePlayer) {
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                MyFavoriteVideoDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rl_header.setVisibility(View.GONE);
                linearLikeDislike.setVisibility(View.GONE);
                fullScreenManager.enterFullScreen();
                addCustomActionToPlayer(youTubePlayer);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                MyFavoriteVideoDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                rl_header.setVisibility(View.VISIBLE);
                linearLikeDislike.setVisibility(View.VISIBLE);
                fullScreenManager.exitFullScreen();
                removeCustomActionFromPlayer();
            }
        });
    }

    /**
     * Adds a pause button with the ic_pause_36dp icon to the player's custom action slot, and the
     * click pauses the captured player.
     */
    private void addCustomActionToPlayer(YouTubePlayer youTubePlayer) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_pause_36dp);
        youTubePlayerView.getPlayerUIController().setCustomAction1(drawable, view -> {
            if (youTubePlayer != null)
                youTubePlayer.pause();
        });
    }

    /**
     * Hides the custom action slot rather than clearing it; addCustomActionToPlayer sets it up
     * again on the next full-screen entry.
     */
    private void removeCustomActionFromPlayer() {
        youTubePlayerView.getPlayerUIController().showCustomAction1(false);
    }

    private void initPlayerMenu() {
        youTubePlayerView.getPlayerUIController().showMenuButton(false);
    }
}
