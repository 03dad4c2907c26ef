/*
 * Shows one feed post and its paginated comments in a single RecyclerView, and lets the user add,
 * edit, delete and report comments. Row 0 of the shared feedDetails list is a header row built
 * from the launching intent's extras (stType 1). Comment rows (stType 2) are appended page by page
 * by getCommentList as the user scrolls down. Any successful change resets pageIndex to 1, clears
 * the list, re-adds the header and refetches page 1. An image attachment goes from the camera or
 * gallery to FeedCameraCropActivity, whose result sets captureCameraPath, which sendComment later
 * uploads. commentCount is adjusted locally and handed back to the caller when the screen is left.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.FeedCameraCropActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.FeedCommentAnswerAdapter;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.EditFeedActivity;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.ErrorResponse;
import com.velvitec.smartstudy.repository.pojo.rfcomment.RfComment;
import com.velvitec.smartstudy.repository.pojo.rfdeletcomment.RfDeleteComment;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.GetComment;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.RfGetComment;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.FeedDeleteAndEditPopup;
import com.velvitec.smartstudy.utility.FeedEditDeletePopup;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.OnPermissionCallback;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import androidx.core.app.ActivityCompat;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.core.content.ContextCompat;
import io.reactivex.disposables.Disposable;
import com.google.gson.JsonIOException;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * {@link Activity} showing
 * Add comment (With image),
 * Reports
 * Edit and Delete Comment
 * View Answer Feed Details, and all other comments.
 */

public class FeedDetailsActivity extends AppCompatActivity implements View.OnClickListener,
        Utility.onRetryButtonClick, FeedCommentAnswerAdapter.onRecyclerView, FeedEditDeletePopup {
    /**
     * Set to this activity in initilized; connectivity checks use it, and some calls cast it back
     * to Activity.
     */
    public Context context;
    private RecyclerView recycleView_answer;
    public LinearLayoutManager linearLayoutManager;
    /**
     * This field and the next two are written only by the scroll listener, just before deciding
     * whether to fetch another page.
     */
    public int visibleItemCount;
    public int totalItemCount;
    public int pastVisiblesItems;
    public FeedCommentAnswerAdapter feedCommentAnswerAdapter;
    /**
     * Shared by reference with feedCommentAnswerAdapter, so adding to or clearing it and then
     * calling notifyDataSetChanged updates the list. After every reset the header row is added
     * first, and comment pages follow in server order.
     */
    public ArrayList<GetComment> feedDetails;
    /**
     * Sent as the comment-id part of sendComment. onClickfeedEditData sets it to the chosen
     * comment's id, but sendComment overwrites it with a fixed constant whenever
     * editAndSendQuestion is false.
     */
    public String feedcommentID = "";
    public RfApi apiInterface;
    public Preference preference;
    public ProgressDialog progressDialog;
    private ImageView im_selectImage;
    private ImageView im_camera;
    /**
     * Multipart image part built in sendComment; it is null when no image is attached.
     */
    public MultipartBody.Part body;
    private EditText editCommit;
    /**
     * Comment page number, starting at 1. The scroll listener increments it, and every reload sets
     * it back to 1 before fetching.
     */
    public int pageIndex = 1;
    private TextView tx_header;
    private TextView tx_question;
    private TextView tx_username;
    private TextView tx_time;
    private ImageView im_back;
    /**
     * Raw "page" extra from the caller, returned unchanged as "pageNo" when the back arrow is
     * pressed.
     */
    private String pageIndexing;
    public String stfeedID;
    public String stQuestion;
    public String stTime;
    public String stUsername;
    public String stQuestImage;
    public String rollName;
    public BottomSheetDialog dialog;
    public LinearLayout linear_answer;
    public LinearLayout linear_gallery;
    public LinearLayout linear_camera;
    /**
     * Temp file created before the camera is launched; the camera app writes the photo there
     * through EXTRA_OUTPUT, and onActivityResult hands its file URI to the crop screen.
     */
    public File imageFilePath;
    /**
     * Path of the image to attach; a non-empty value makes sendComment add the "feedImage" part.
     * It is set from the crop result or the gallery lookup, and cleared to "" after a successful
     * send.
     */
    private String captureCameraPath;
    public LinearLayout ll_send;
    public String profileImage;
    /**
     * Only read in sendComment; while false, the comment id sent is the fixed constant rather than
     * feedcommentID.
     */
    private boolean editAndSendQuestion;
    /**
     * Starts from the "commentCount" extra, goes up by one per successful add and down by one per
     * successful delete, and is returned to the caller as a string.
     */
    private int commentCount;
    public FeedDeleteAndEditPopup feedDeleteAndEditPopup;
    private String feedCommentID;
    /**
     * Row index picked through a row's menu button; the edit and delete popup callbacks read it
     * later to find the comment.
     */
    public int positionitem;
    private String commentStatus;

    /**
     * Request codes 1–3 and REQUEST_ANSWERLIST tell onActivityResult which launched screen is
     * returning: camera, gallery, crop screen, or edit screen.
     */
    private int REQUEST_IMAGE_CAPTURE = 1;
    private int REQUEST_GALLERY_IMAGES = 2;
    /**
     * Starts true so scrolling cannot request page 2 before page 1 has arrived. A 200 response
     * sets it false, and each page request or network failure sets it true again.
     */
    private boolean loading = true;
    private String position = "";
    public Disposable disposable;
    /**
     * Tells the crop screen where the image came from: "1" for the camera, "2" for the gallery.
     * The crop screen sends a flag back in its "retry" extra.
     */
    public String retryFlag = "";
    private int REQUEST_RETRY_BUTTON = 3;
    public static int REQUEST_ANSWERLIST = 4;

    /**
     * Value 1 matches the case handled in onRequestPermissionsResult and the code CheckPermission
     * passes directly.
     */
    public static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    public static int MY_PERMISSIONS_REQUEST_AUDIO_RECORD = 2;
    /**
     * Extra keys read by FeedCameraCropActivity: the image URI string and the source flag.
     */
    public static final String EXTRA_MESSAGE = "sample_dictionary";
    public static final String RETRY_FLAG = "retryFlag";
    /**
     * Holds the permission rationale dialog so its button handler and the direct-request path can
     * dismiss it.
     */
    public AlertDialog alert = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_details);
        // Views, adapter and the first fetch are set up before the shared FireBaseDataController
        // is touched.
        initilized();
        // The controller is created lazily here if the splash screen has not created it yet, so
        // insertDataActivity always has an instance.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    /**
     * Order matters: setRecycleViewData creates the adapter on feedDetails before getDataIntent
     * adds the header row and starts the first fetch, whose callback calls notifyDataSetChanged on
     * that adapter.
     */
    private void initilized() {
        context = this;
        feedDeleteAndEditPopup = new FeedDeleteAndEditPopup(this, this);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        feedDetails = new ArrayList<>();
        im_camera = (ImageView) findViewById(R.id.im_camera);
        im_selectImage = (ImageView) findViewById(R.id.im_selectImage);
        preference = Preference.getInstance(this);
        editCommit = (EditText) findViewById(R.id.editCommit);
        tx_header = (TextView) findViewById(R.id.tvTitleHeader);
        recycleView_answer = (RecyclerView) findViewById(R.id.recycleView_answer);
        tx_question = (TextView) findViewById(R.id.tx_question);
        im_back = (ImageView) findViewById(R.id.im_back);
        ll_send = findViewById(R.id.ll_send);
        im_back.setVisibility(View.VISIBLE);
        tx_header.setText(getResources().getString(R.string.answer));
        Utility.hideSoftKeyboard(context, editCommit);
        setRecycleViewData();
        getDataIntent();
        OnClickLisner();
        recycleView_answer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, so scrolling up never triggers paging.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (!loading) {
                        // load the next page once the end of the list is reached
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // loading is set before the request so further scroll events do not
                            // request the same page again. Example: 10 rows, first visible at 6, 4
                            // visible gives 6 + 4 >= 10, so pageIndex goes from 1 to 2 and page 2
                            // is requested once.
                            loading = true;
                            pageIndex++;
                            Logging.d(" dFeedFragment ", " pageIndex " + pageIndex);
                            if (Utility.checkInternetConnection(context))
                                getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
                            else
                                showAlertInternet();

                        }
                    }
                }
            }
        });
    }

    /**
     * Reads every value the header row and the return intents need from the launching intent.
     * "commentCount" must be a decimal string; otherwise Integer.valueOf throws
     * NumberFormatException and onCreate fails.
     */
    private void getDataIntent() {
        pageIndexing = getIntent().getStringExtra("page");
        stfeedID = getIntent().getStringExtra("feedID");
        stQuestion = getIntent().getStringExtra("quest");
        stTime = getIntent().getStringExtra("time");
        stUsername = getIntent().getStringExtra("name");
        stQuestImage = getIntent().getStringExtra("questImage");
        rollName = getIntent().getStringExtra("roll");
        profileImage = getIntent().getStringExtra("profile");
        commentStatus = getIntent().getStringExtra("commentAnswer");
        position = getIntent().getStringExtra("position");
        commentCount = Integer.valueOf(getIntent().getStringExtra("commentCount"));

        // Starts the YubtubeHelper.ViewCount task with the auth header and feed id each time the
        // screen opens.
        new YubtubeHelper.ViewCount(preference.getHeader(), stfeedID).execute();

        // The header row is added before the first page is requested, so comments are appended
        // after it.
        setTopData();
        if (Utility.checkInternetConnection(context)) {
            getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
        } else
            showAlertInternet();
    }

    /**
     * Builds the header row from the post's extras. stType 1 marks it for the adapter and makes
     * onItemClcikListenerReport report the post id instead of a comment id. The time extra is
     * turned into a relative string by Utility.getTimeDiff.
     */
    private void setTopData() {
        GetComment data = new GetComment();
        data.setProfileImage(profileImage);
        data.setCreateDate(Utility.getTimeDiff(stTime));
        data.setQuestion(stQuestion);
        data.setUserName(stUsername);
        data.setRollName(rollName);
        data.setQuestionImage(stQuestImage);
        data.setStType(1);
        feedDetails.add(data);

    }

    /**
     * Only the camera icon, back arrow and send area get click listeners; the edit and delete
     * popup reports its choices back to this activity.
     */
    private void OnClickLisner() {
        im_camera.setOnClickListener(this);
        im_back.setOnClickListener(this);
        ll_send.setOnClickListener(this);
        feedDeleteAndEditPopup.setFeedEditDeletePopupInterFace(this);
    }

    /**
     * Vertical list with nested scrolling disabled. The adapter also reports menu-button and
     * report clicks back to this activity through setOnRecyclerViewMenuClick.
     */
    private void setRecycleViewData() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView_answer.setLayoutManager(linearLayoutManager);
        recycleView_answer.setNestedScrollingEnabled(false);
        recycleView_answer.setHasFixedSize(true);
        feedCommentAnswerAdapter = new FeedCommentAnswerAdapter(this, feedDetails);
        recycleView_answer.setAdapter(feedCommentAnswerAdapter);
        feedCommentAnswerAdapter.setOnRecyclerViewMenuClick(this);
    }

    /**
     * Builds the multipart request for a new comment. Example: empty text and no image shows the
     * "enterText" snackbar; text "hi" with no image sends a null image part plus the content, feed
     * id and comment id text parts.
     */
    private void sendComment() {
        try {
            // The image part is named "feedImage" and uses the file's own name; the server sees no
            // part at all when body is null.
            if (captureCameraPath != null && captureCameraPath.length() > 0) {
                File fileImage = new File(captureCameraPath);
                RequestBody requestImageFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileImage);
                body = MultipartBody.Part.createFormData("feedImage", fileImage.getName(), requestImageFile);
            } else {
                body = null;
            }
            // Content, feed id and comment id all travel as plain-text parts.
            RequestBody feedContennt = RequestBody.create(MediaType.parse("text/plain"), "" + editCommit.getText().toString());
            RequestBody feedID = RequestBody.create(MediaType.parse("text/plain"), stfeedID);
            if (!editAndSendQuestion)
                feedcommentID = "00000000-0000-0000-0000-000000000000";
            RequestBody commmentID = RequestBody.create(MediaType.parse("text/plain"), feedcommentID);

            // A comment may be text only, image only, or both; only the case where both are
            // missing is rejected.
            if (editCommit.getText().length() > 0 || (captureCameraPath != null && captureCameraPath.length() > 0)) {
                if (Utility.checkInternetConnection(context))
                    addComment(preference.getHeader(), body, feedContennt, feedID, commmentID);
                else
                    showAlertInternet();

                // The keyboard is hidden whether the request was started or the offline dialog was
                // shown.
                Utility.hideSoftKeyboard((Activity) context);
            } else Utility.showErrorSnackBar(findViewById(android.R.id.content),
                    getResources().getString(R.string.enterText));
        } catch (Exception e) {
            // Any exception while building the parts is printed and nothing is sent.
            e.printStackTrace();
        }
    }

    /**
     * position is the row index removed from feedDetails on success; the comment id goes to the
     * delete endpoint together with the auth header.
     */
    private void deleteFeedComment(String header, String feedID, int position) {
        apiInterface.deleteCommentList(header, feedID).enqueue(new Callback<RfDeleteComment>() {
            @Override
            public void onResponse(Call<RfDeleteComment> call, Response<RfDeleteComment> response) {
                RfDeleteComment rfsignup = response.body();
                int statusCode = response.code();
                // Status codes other than 200, 401 and 500 are ignored without any message. A
                // network failure shows the error message.
                switch (statusCode) {
                    case 200:
                        if (rfsignup != null && rfsignup.getSuccess() != null && rfsignup.getSuccess()) {
                            // The row is removed locally rather than refetched, and commentCount
                            // drops so the caller later receives the new total.
                            feedDetails.remove(position);
                            commentCount--;
                            feedCommentAnswerAdapter.notifyDataSetChanged();
                            Utility.showSnackBar(findViewById(android.R.id.content), rfsignup.getMessage());
                        } else
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), rfsignup.getMessage());
                        break;
                    case 401:
                        // A 401 ends the session through Utility.logout.
                        Utility.logout((AppCompatActivity) FeedDetailsActivity.this);
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content),
                                getResources().getString(R.string.something_wrong));
                        break;
                }

            }

            @Override
            public void onFailure(Call<RfDeleteComment> call, Throwable t) {
                // A network failure leaves the list unchanged.
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog that stays until the request succeeds or fails, so
     * the user cannot send twice meanwhile.
     */
    private void addComment(String header, MultipartBody.Part feedImage, RequestBody feedContennt,
                            RequestBody feedID, RequestBody commmentID) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface.addComment(header, feedImage, feedContennt, feedID, commmentID).enqueue(new Callback<RfComment>() {
            @Override
            public void onResponse(Call<RfComment> call, Response<RfComment> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                RfComment rfInternational = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        // On success the input, attached image path and image preview are reset.
                        // The list is then rebuilt from page 1, so the new comment appears as the
                        // server returns it.
                        if (rfInternational != null && rfInternational.getSuccess()) {
                            editCommit.setText("");
                            captureCameraPath = "";
                            im_selectImage.setVisibility(View.GONE);
                            im_camera.setVisibility(View.VISIBLE);
                            pageIndex = 1;
                            feedDetails.clear();
                            setTopData();
                            // commentCount goes up once per successful add, whether or not the new
                            // comment lands on page 1.
                            commentCount++;
                            getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
                        } else
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), rfInternational.getMessage());
                        break;
                    case 401:
                        Utility.logout((AppCompatActivity) FeedDetailsActivity.this);
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content),
                                getResources().getString(R.string.something_wrong));

                        break;
                }

            }

            @Override
            public void onFailure(Call<RfComment> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Appends one page to feedDetails and never clears it; callers that reload must clear it and
     * re-add the header first. A 401 logs the user out. Any other status leaves loading true, so
     * scrolling requests no further pages.
     */
    private void getCommentList(String header, String feedID, String pageIndex) {
        apiInterface.getCommentLsit(header, feedID, pageIndex).enqueue(new Callback<RfGetComment>() {
            @Override
            public void onResponse(Call<RfGetComment> call, Response<RfGetComment> response) {
                RfGetComment rfDictionarydat = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        loading = false;
                        try {
                            if (rfDictionarydat != null && rfDictionarydat.getSuccess()) {
                                for (int i = 0; i < rfDictionarydat.getList().size(); i++) {
                                    GetComment data = rfDictionarydat.getList().get(i);
                                    data.setUserProfileImage(rfDictionarydat.getList().get(i).getUserProfileImage());
                                    // stType 2 marks server comment rows, as opposed to the stType
                                    // 1 header row.
                                    data.setStType(2);
                                    feedDetails.add(data);
                                }
                                // Notified once per page, after all its rows are added.
                                feedCommentAnswerAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 401:
                        Utility.logout((AppCompatActivity) FeedDetailsActivity.this);
                        break;
                }

            }

            @Override
            public void onFailure(Call<RfGetComment> call, Throwable t) {
                // loading stays true, so scrolling stops paging until a later fetch (retry, add or
                // edit reload) returns 200.
                loading = true;
            }
        });
    }

    /**
     * Bottom sheet offering gallery or camera; each choice launches its picker and then dismisses
     * the sheet.
     */
    private void DailogImageGallery() {
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dailog_camera_gallery);
        linear_gallery = (LinearLayout) dialog.findViewById(R.id.linear_gallery);
        linear_camera = (LinearLayout) dialog.findViewById(R.id.linear_camera);
        linear_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picGalleryImages();
                dialog.dismiss();
            }
        });
        linear_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                callCameraIntent();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void picGalleryImages() {
        // The picked image's content URI comes back in onActivityResult under
        // REQUEST_GALLERY_IMAGES.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, REQUEST_GALLERY_IMAGES);

    }

    public void callCameraIntent() {
        try {
            // An empty Builder replaces the process VM policy with one that enables no checks.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Nothing happens if no camera app resolves the intent, or if the temp file cannot be
            // created.
            if (intent.resolveActivity(getPackageManager()) != null) {
                try {
                    imageFilePath = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The authority must be the package name plus ".provider"; FileProvider throws
                // IllegalArgumentException if no matching provider covers the file's directory.
                Uri apkURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFilePath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, apkURI);
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an empty uniquely named JPEG in the public Pictures directory. The name is "IMG_", a
     * yyyyMMdd_HHmmss stamp, "_", the random digits added by createTempFile, and ".jpg".
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // The crop screen is opened only when the camera returns RESULT_OK and a file path is still
        // reserved, and uses the file path reserved before the camera was launched, as a file URI.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == RESULT_OK && imageFilePath != null) {
                retryFlag = "1";
                cropImage(Uri.fromFile(imageFilePath).toString(), retryFlag);
            }
        } else if (requestCode == REQUEST_GALLERY_IMAGES) {
            // The gallery branch runs for any result code; onSelectFromGalleryResult returns early
            // when the intent is null, as on cancel.
            onSelectFromGalleryResult(resultData);
        }
        // The crop screen's "retry" flag decides the next step: "1" relaunches the camera, "2"
        // reopens the gallery, and "3" shows the cropped image in place of the camera icon.
        // captureCameraPath is taken from "filePath" on every return that has data.
        if (requestCode == REQUEST_RETRY_BUTTON) {
            if (resultData != null) {
                try {
                    String flag = resultData.getStringExtra("retry");
                    captureCameraPath = resultData.getStringExtra("filePath");
                    // String.valueOf turns a missing "uri" extra into the text "null" instead of
                    // throwing.
                    String strImage = String.valueOf(resultData.getStringExtra("uri"));
                    // A missing flag throws a NullPointerException here, which the catch below
                    // prints.
                    if (flag.equals("1")) {
                        callCameraIntent();
                    }
                    if (flag.equals("2")) {
                        picGalleryImages();
                    }
                    if (flag.equals("3")) {
                        im_selectImage.setVisibility(View.VISIBLE);
                        im_camera.setVisibility(View.GONE);
                        im_selectImage.setImageURI(Uri.parse(strImage));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Return from EditFeedActivity: the list is rebuilt from page 1 so the edited comment
        // shows server data, and positionitem takes the returned "positionItems" value. This
        // branch does not check resultCode.
        if (requestCode == REQUEST_ANSWERLIST) {
            feedDetails.clear();
            String itemPosition = resultData.getStringExtra("positionItems");
            pageIndex = 1;
            positionitem = Integer.valueOf(itemPosition);
            setTopData();
            if (Utility.checkInternetConnection(context)) {
                getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
            } else
                showAlertInternet();
        }
    }

    /**
     * Decodes the picked image, stores a copy in MediaStore through getImageUri, looks up that
     * copy's file path for the upload, and sends the copy's content URI to the crop screen with
     * flag "2".
     */
    private void onSelectFromGalleryResult(android.content.Intent resultData) {
        retryFlag = "2";
        if (resultData != null) {
            try {
                Bitmap bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), resultData.getData());
                Uri uri = getImageUri(getApplicationContext(), bm);
                captureCameraPath = getRealPathFromURI(uri);
                cropImage(uri.toString(), retryFlag);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    private void cropImage(String imageFilePath, String retryFlag) {
        Intent intent = new Intent(this, FeedCameraCropActivity.class);
        intent.putExtra(EXTRA_MESSAGE, imageFilePath);
        intent.putExtra(RETRY_FLAG, retryFlag);
        startActivityForResult(intent, REQUEST_RETRY_BUTTON);
    }

    /**
     * insertImage saves the bitmap into the device's media store under the title "Title" and
     * returns the new content URI as a string.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row returned for the URI; the cursor is closed in
     * finally, even if reading fails.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    /**
     * The system back key returns only commentCount, under REQUEST_CODE_COMMENT_SHARE_TIP, whereas
     * the back arrow also returns page, status and position under REQUEST_CODE_COMMENT_ANSWER.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("commentCount", String.valueOf(commentCount));
        setResult(FeedFragment.REQUEST_CODE_COMMENT_SHARE_TIP, returnIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_send:
                Utility.hideSoftKeyboard((Activity) context);
                sendComment();
                break;
            case R.id.im_camera:
                Utility.hideSoftKeyboard((Activity) context);
                // The image chooser opens only after storage permission is granted and the device
                // is online; a denied permission does nothing.
                UnivarsalMethods.askStoragePermission(this, true, new OnPermissionCallback() {
                    @Override
                    public void onPermissionSuccess() {
                        if (Utility.checkInternetConnection(context))
                            DailogImageGallery();
                        else
                            showAlertInternet();

                    }

                    @Override
                    public void onPermissionFail() {
                    }
                });
                break;
            case R.id.im_back:
                // Hands the caller what it needs to update its list: the page it came from, the
                // comment status, the row position and the new comment count.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("pageNo", String.valueOf(pageIndexing));
                returnIntent.putExtra("commentStatus", commentStatus);
                returnIntent.putExtra("position", position);
                returnIntent.putExtra("commentCount", String.valueOf(commentCount));
                setResult(FeedFragment.REQUEST_CODE_COMMENT_ANSWER, returnIntent);
                finish();
                break;

        }
    }

    @Override
    public void onDestroy() {
        // The progress dialog is dismissed so no dialog stays attached to the finished activity.
        super.onDestroy();
        if (disposable != null)
            disposable.dispose();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the offline dialog and registers this activity so its retry button calls onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(FeedDetailsActivity.this);
        Utility.setOnRetryClick(FeedDetailsActivity.this);
    }

    @Override
    public void onItemClcikListenerReport(GetComment data, int position) {
        // The header row has stType 1 and no comment id of its own, so the post's id is reported
        // instead.
        DialogReportFeed(data.getStType() == 1 ? stfeedID : data.feedCommentId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any Rx subscription held in disposable is dropped as soon as the screen pauses.
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Report types sent: 1 for spam, 2 for both "not working" and "block", 3 for free text from
     * the follow-up dialog. The comment id (the post's, for the question row) is sent in the
     * "FeedId" field.
     */
    private void DialogReportFeed(String feedcommentID) {
        // This local dialog shadows the image-chooser field of the same name; each report choice
        // closes it.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_report_feed_post);
        TextView btn_spam = (TextView) dialog.findViewById(R.id.btn_spam);
        TextView btn_something_went_wrong = (TextView) dialog.findViewById(R.id.btn_something_went_wrong);
        TextView btn_block = (TextView) dialog.findViewById(R.id.btn_block);
        TextView btn_other = (TextView) dialog.findViewById(R.id.btn_other);
        btn_spam.setOnClickListener(v ->
        {
            reportFeed(feedcommentID, getString(R.string.spam_or_abuse), 1);
            dialog.dismiss();
        });
        btn_something_went_wrong.setOnClickListener(v ->
        {
            reportFeed(feedcommentID, "Something is not working", 2);
            dialog.dismiss();
        });
        btn_block.setOnClickListener(v ->
        {
            reportFeed(feedcommentID, "Remove or block this user/comment", 2);
            dialog.dismiss();
        });
        btn_other.setOnClickListener(v -> {
            openAlertDialogForReport(feedcommentID);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The reason is trimmed and sent as report type 3 when "report" is tapped; an empty reason is
     * not rejected here.
     */
    private void openAlertDialogForReport(String feedcommentID) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Report a Problem?");
        LinearLayout llItem = new LinearLayout(this);
        llItem.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp.
        layoutParams.setMargins(50, 10, 50, 10);

        EditText edittextTitle = new EditText(this);
        edittextTitle.setHint("Please specify your reason to report");
        edittextTitle.setGravity(android.view.Gravity.TOP | android.view.Gravity.LEFT);
        edittextTitle.setInputType(android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edittextTitle.setMaxLines(5);
        edittextTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        llItem.addView(edittextTitle, layoutParams);

        alertDialog.setView(llItem);

        alertDialog.setPositiveButton("report", (dialog, which) -> {
            reportFeed(feedcommentID, edittextTitle.getText().toString().trim(), 3);
        });
        alertDialog.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    @Override
    public void onClickMenubutton(View view, int position) {
        // The popup is shown first and the position is stored right after; the popup's edit and
        // delete callbacks read positionitem only after the user has picked an option.
        feedDeleteAndEditPopup.dailogEditDeleteFeed();
        positionitem = position;
    }

    /**
     * Opens EditFeedActivity with the chosen comment's content, author, images and ids.
     * "mvoing_commentScreen" = "1" is passed, and the result comes back under REQUEST_ANSWERLIST,
     * which reloads the list.
     */
    @Override
    public void onClickfeedEditData(View view) {
        Utility.showInputMethod(this);
        // Also stores the comment id in feedcommentID, the field sendComment reads.
        feedcommentID = feedDetails.get(positionitem).getFeedCommentId();
        Intent intent = new Intent(this, EditFeedActivity.class);
        intent.putExtra("mvoing_commentScreen", "1");
        intent.putExtra("feedContent", feedDetails.get(positionitem).getComment());
        intent.putExtra("userName", feedDetails.get(positionitem).getUserName());
        intent.putExtra("userImage", feedDetails.get(positionitem).getUserProfileImage());
        intent.putExtra("feedImage", feedDetails.get(positionitem).getAnswerImage());
        intent.putExtra("feedcommentID", feedDetails.get(positionitem).getFeedCommentId());
        intent.putExtra("feedID", feedDetails.get(positionitem).getFeedId());
        intent.putExtra("positionItem", String.valueOf(positionitem));
        startActivityForResult(intent, REQUEST_ANSWERLIST);
    }

    @Override
    public void onClickfeedDeleteData(View view) {
        // Deletes the row selected through the menu; offline, the retry dialog is shown instead.
        Utility.hideSoftKeyboard(this);
        if (Utility.checkInternetConnection(context)) {
            deleteFeedComment(preference.getHeader(), feedDetails.get(positionitem).getFeedCommentId(), positionitem);
        } else
            showAlertInternet();
    }

    /**
     * If any of storage write, storage read or camera permission is missing, it either opens the
     * chooser directly when a rationale applies, or requests all three with code 1. When all three
     * are already granted it does nothing.
     */
    private void CheckPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED

                || ContextCompat.checkSelfPermission(this, Manifest.permission
                .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission
                .CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale
                    (this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale
                    (this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale
                    (this, Manifest.permission.CAMERA)
            ) {
                DailogImageGallery();
            } else
                ActivityCompat.requestPermissions(this, new String[]{
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.CAMERA},
                        1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Utility.checkInternetConnection(context))
                        DailogImageGallery();
                    else
                        showAlertInternet();
                }
                return;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    ||
                    ContextCompat.checkSelfPermission(context,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale
                        (android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale
                        ((Activity) context, android.Manifest.permission.CAMERA)
                ) {
                    AlertDialog.Builder alertBuilder =
                            new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage and Camera permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{Manifest.permission
                                                .CAMERA,
                                                Manifest.permission
                                                        .WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission
                                                        .READ_EXTERNAL_STORAGE},
                                                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                                    }
                                    if (alert != null) {
                                        alert.dismiss();
                                    }
                                }
                            });

                    alert = alertBuilder.create();
                    alert.show();
                } else {
                    requestPermissions(
                            new String[]{
                                    Manifest.permission
                                            .CAMERA,
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission
                                            .WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    if (alert != null) {
                        alert.dismiss();
                    }
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Retry reloads from page 1, clearing feedDetails and re-adding the header first.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(context)) {
            pageIndex = 1;
            feedDetails.clear();
            setTopData();
            // The adapter is notified right after the clear, so only the header shows until page 1
            // arrives.
            feedCommentAnswerAdapter.notifyDataSetChanged();
            getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
        }
    }

    /**
     * Posts a JSON report with the keys FeedId, ReportDesciption and ReportType, for example
     * ReportType "2" with "Something is not working". A progress dialog shows until the response
     * or failure.
     */
    public void reportFeed(String feedID, String reportDesciption, int reportType) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("FeedId", feedID);
        parameters.put("ReportDesciption", reportDesciption);
        parameters.put("ReportType", String.valueOf(reportType));
        Gson encoder = new Gson();
        RequestBody jsonBody = null;
        try {
            // Gson serialises the map into a flat JSON object of string values, and the request
            // body is sent as UTF-8 JSON.
            jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encoder.toJson(parameters));
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        apiInterface.reportFeed(preference.getHeader(), jsonBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // the body is null for error responses, which are read from the error body below
                    String jsonData = response.body() != null ? response.body().string() : null;
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (jsonData != null) {
                        JSONObject jObjError = null;
                        try {
                            // The thanks toast appears only when the body parses and "success" is
                            // true; otherwise the server's message. Any parse error is silently ignored.
                            jObjError = new JSONObject(jsonData);
                            boolean success = jObjError.getBoolean("success");
                            String message = jObjError.getString("message");
                            Toast.makeText(FeedDetailsActivity.this, success ? "Thanks for reporting, our team will take action soon" : message, Toast.LENGTH_SHORT).show();
                        } catch (Exception e1) {
                        }
                    } else {
                        ErrorResponse loginApiError = null;
                        try {
                            Gson gson = new Gson();
                            // For error statuses the error body is parsed as ErrorResponse, and
                            // its message is toasted if parsing succeeds.
                            String jsonError = "" + response.errorBody().string();
                            loginApiError = gson.fromJson(jsonError, ErrorResponse.class);

                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        if (loginApiError != null)
                            Toast.makeText(FeedDetailsActivity.this, "" + loginApiError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On network failure the call is cancelled and the dialog closed, with no message
                // to the user.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }
}
