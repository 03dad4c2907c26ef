/*
 * Lists the video chapters of one subject, each with its videos, taken from a local video table or
 * fetched from the chapter-list API when a sync is due or the table is empty. onCreate builds the
 * views, then the adapter over videoListData, then reads intent extras, which starts loading. The
 * API response is built into videoList, copied into videoListData (the list the adapter shows) and
 * saved to the local table. A non-null 200 body also updates the sync record. Swipe refresh
 * deletes the subject's local videos and fetches again without the blocking dialog.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.SyncDBController;
import com.velvitec.smartstudy.database.VideoDBController;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideoURLInfomemberTitle;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideosListBySubjectTitle;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.RfChapterTitle;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.gson.Gson;

import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class SubjectVideoActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {
    /**
     * Request code checked in onActivityResult; any result with it reloads the list, whatever the
     * result code.
     */
    public static int REQUEST_FOR_REFERECE_SUBJECTLIST = 1;
    public ImageView img_back;
    public RfApi apiInterface;
    public String subjectID = "";
    public ProgressDialog progressDialog;
    public Preference preference;
    public RecyclerView rvChapVideo;
    public TextView tvTitleHeader;
    public String title;
    public SubjectVideoAdapter adapter;
    public String boardID, mediumID, classID;
    public ArrayList<ListVideoURLInfomemberTitle> videoListModels;
    public int positionIndex;
    /**
     * Set true by swipe refresh; getChapterList skips showing the progress dialog while it is
     * true, and nothing in this class sets it back to false.
     */
    public boolean swipToreferce;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place, never reassigned
     * after setup.
     */
    private List<ListVideosListBySubjectTitle> videoListData;
    /**
     * Working list, replaced by the local read or by a new list before a refresh, then filled from
     * the response.
     */
    private List<ListVideosListBySubjectTitle> videoList;
    private SwipeRefreshLayout videoSwipe_container;
    /**
     * Disposed in onPause, onStop and onDestroy, and replaced on each swipe refresh, since a
     * disposed CompositeDisposable disposes anything added to it later.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private String screenEvent = "Study Video Chapter List";
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Call<RfChapterTitle> chapterListCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_video_detail);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        // Order matters: getIntentData reads preference and sets tvTitleHeader, both set up in
        // inItUi, and may notify the adapter created in setUpRecyclerView.
        inItUi();
        setUpRecyclerView();
        getIntentData();

        // Creates the shared controller here if SplashActivity has not set it.
        if (SplashActivity.fireBaseDataController == null)
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());

        SplashActivity.fireBaseDataController.insertDataActivity();



    }

    private void getIntentData() {

        Intent intent = getIntent();
        // With no intent, nothing is loaded and the list stays empty.
        if (intent != null) {
            title = intent.getStringExtra("chapter_name");
            subjectID = intent.getStringExtra("subjectID");
            // Board, medium and class come from stored preferences, not from the intent.
            boardID = preference.getBoardId();
            mediumID = preference.getMediumId();
            classID = preference.getClassId();
            tvTitleHeader.setText(title);
            getSubjectVideoList();

        }


    }


    private void inItUi() {
        preference = Preference.getInstance(this);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        img_back = findViewById(R.id.im_back);
        videoSwipe_container = findViewById(R.id.videoSwipe_container);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(this);

        videoSwipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipToreferce = true;
                // A fresh container replaces the one that may have been disposed in onPause or
                // onStop.
                disposable = new CompositeDisposable();
                callSubjectListApi();
            }
        });

    }

    /**
     * to set data in recycle view
     */
    private void setUpRecyclerView() {

        videoListData = new ArrayList<>();
        videoList = new ArrayList<>();
        videoListModels = new ArrayList<>();
        rvChapVideo = findViewById(R.id.rvChapVideo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SubjectVideoActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvChapVideo.setLayoutManager(layoutManager);
        rvChapVideo.setHasFixedSize(true);
        setDataList();
    }

    private void setDataList() {

        // The adapter keeps a reference to videoListData, so later updates must change that same
        // list and then notify.
        adapter = new SubjectVideoAdapter(this, videoListData);
        rvChapVideo.setAdapter(adapter);
    }

    /* Get subject video list from local DB, or from the API if a sync is needed
     *
     * */
    private void getSubjectVideoList() {

        // Reads the cached chapters with their videos for this subject.
        videoList = VideoDBController.getInstance(this).getVideoListByChapter(subjectID);
        // Fetches when the sync check for subjectID under "videoBySubject" says so or the cache is
        // empty. Offline, only the internet dialog is shown and the list stays as it is. Otherwise
        // the cached rows are shown.
        if (SyncDBController.getInstance(this).isNeedToSync(subjectID, "videoBySubject") || videoList.size() == 0) {
            if (Utility.checkInternetConnection(this)) {
                // Cached rows for the subject are removed before the request is sent, not after it
                // succeeds.
                VideoDBController.getInstance(this).deletSubjectVideo(subjectID);
                getChapterList(preference.getHeader(), preference.getInstitudeID(), boardID, mediumID, classID, subjectID);

            } else {
                showAlertInternet();
            }
        } else {
            try {
                videoListData.clear();
                videoListData.addAll(videoList);

                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Clear chapter list and local videos,
     * call Subject Video API
     */
    private void callSubjectListApi() {
        if (Utility.checkInternetConnection(this)) {
            // The shown list is emptied and the adapter notified at once, so old rows disappear
            // while the new request runs.
            videoList = new ArrayList<>();
            videoListData.clear();
            adapter.notifyDataSetChanged();
            VideoDBController.getInstance(this).deletSubjectVideo(subjectID);

            try {
                // Re-reads the IDs, so a refresh uses the values stored now rather than those read
                // in getIntentData.
                boardID = preference.getBoardId();
                mediumID = preference.getMediumId();
                classID = preference.getClassId();
                getChapterList(preference.getHeader(), preference.getInstitudeID(), boardID, mediumID, classID, subjectID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No request is sent, so the spinner must be stopped here.
            videoSwipe_container.setRefreshing(false);
            showAlertInternet();
        }
    }


    private void getChapterList(String header, String instituteID, String boardID, final String mediumID, final String classID, final String subjectID) {

        // A new dialog is made on each call; the field holds only the latest one, so every later
        // dismiss reaches only that dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.setCancelable(false);
        if (!swipToreferce) {
            progressDialog.show();
        }
        // The call is stored in the field so onDestroy can cancel it.
        chapterListCall = apiInterface.rfGetChapterList(header, instituteID, boardID, mediumID, classID, subjectID,preference.getSyncChapterList());
        chapterListCall.enqueue(new Callback<RfChapterTitle>() {
            @Override
            public void onResponse(Call<RfChapterTitle> call, final Response<RfChapterTitle> response) {
                // Both lists are emptied on every status code, so any response other than a
                // successful 200 leaves the screen empty.
                videoList.clear();
                videoListData.clear();
                adapter.notifyDataSetChanged();
                int statusCode = response.code();
                switch (statusCode) {

                    case 200:

                        RfChapterTitle rfDeleteDTO = response.body();

                        // A null body stops the refresh indicator and returns without updating the
                        // sync record.
                        if (rfDeleteDTO == null) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            videoSwipe_container.setRefreshing(false);
                            return;
                        }
                        // The sync record is updated for any non-null 200 body, even when success
                        // is false or null and nothing is listed.
                        SyncDBController.getInstance(SubjectVideoActivity.this).addOrUpdateSync(subjectID, "videoBySubject");
                        videoSwipe_container.setRefreshing(false);
                        if (rfDeleteDTO.getSuccess() != null) {
                            if (rfDeleteDTO.getSuccess()) {

                                Logging.d("PSB","onResponse: "+ new Gson().toJson(rfDeleteDTO));

                                // Each chapter is stamped with this activity's subjectID, so the
                                // rows inserted below are tied to the subject that was requested.
                                for (int i = 0; i < rfDeleteDTO.getListVideosListBySubject().size(); i++) {
                                    ListVideosListBySubjectTitle subjectVideoModel = rfDeleteDTO.getListVideosListBySubject().get(i);
                                    subjectVideoModel.setChapterID(rfDeleteDTO.getListVideosListBySubject().get(i).getChapterID());
                                    subjectVideoModel.setChapName(rfDeleteDTO.getListVideosListBySubject().get(i).getChapName());
                                    subjectVideoModel.setSubjectID(SubjectVideoActivity.this.subjectID);

                                    // A new list per chapter keeps videos from being shared
                                    // between chapters; after the loop the field holds only the
                                    // last chapter's videos.
                                    videoListModels = new ArrayList<>();
                                    for (int j = 0; j < rfDeleteDTO.getListVideosListBySubject().get(i).getVideoListModels().size(); j++) {
                                        ListVideoURLInfomemberTitle videoListModel = rfDeleteDTO.getListVideosListBySubject().get(i).getVideoListModels().get(j);

                                        try {
                                            // The favourite flag is stored as "1" or "0" for the
                                            // database. If reading it throws, the video is still
                                            // added with that field left as it was.
                                            if (rfDeleteDTO.getListVideosListBySubject().get(i).getVideoListModels().get(j).getFavoriteStatus()) {
                                                videoListModel.setFavoritStatusDatabase("1");
                                            } else {
                                                videoListModel.setFavoritStatusDatabase("0");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        videoListModels.add(videoListModel);
                                    }
                                    subjectVideoModel.setVideoListModels(videoListModels);
                                    videoList.add(subjectVideoModel);
                                }
                                // The shown list is filled only after every chapter is built, then
                                // the adapter is notified and the same rows are written to the
                                // local table.
                                videoListData.addAll(videoList);
                                adapter.notifyDataSetChanged();

                                VideoDBController.getInstance(SubjectVideoActivity.this).insertChapterByVideo(videoListData);
                            }

                        }

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        break;

                    // An unauthorised response logs the user out.
                    case 401:
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Utility.logout(getApplicationContext());
                        videoSwipe_container.setRefreshing(false);
                        break;

                    // A server error shows the no-data message; other codes below just stop the
                    // indicators silently.
                    case 500:

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        videoSwipe_container.setRefreshing(false);

                        Utility.showErrorSnackBar(findViewById(android.R.id.content),
                                getResources().getString(R.string.no_data_found));

                        break;

                    default:
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        videoSwipe_container.setRefreshing(false);
                        break;
                }


            }

            @Override
            public void onFailure(Call<RfChapterTitle> call, Throwable t) {

                // A cancelled call, such as one cancelled in onDestroy, returns before touching
                // any views.
                if (call.isCanceled()) {
                    return;
                }
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                videoSwipe_container.setRefreshing(false);

                Utility.showErrorSnackBar(findViewById(android.R.id.content),
                        getResources().getString(R.string.something_wrong));


            }
        });
    }

    /* To show internet error dialog if net is not available */
    private void showAlertInternet() {
        // Registers this activity so the dialog's retry button calls onRetryClick.
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOR_REFERECE_SUBJECTLIST) {
            getSubjectVideoList();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_back) {
            finish();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }

        if (videoSwipe_container != null)
            videoSwipe_container.setRefreshing(false);
    }

    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(this)) {
            // Retry sends the request directly, without deleting cached rows or re-reading the
            // IDs, and does nothing if still offline.
            getChapterList(preference.getHeader(), preference.getInstitudeID(), boardID, mediumID, classID, subjectID);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling makes onFailure return early, so no views are touched after the activity is
        // gone.
        if (chapterListCall != null) {
            chapterListCall.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (disposable != null) {
            disposable.dispose();

        }

        if (videoSwipe_container != null)
            videoSwipe_container.setRefreshing(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposable != null) {
            disposable.dispose();
        }

        if (videoSwipe_container != null)
            videoSwipe_container.setRefreshing(false);
    }
}
