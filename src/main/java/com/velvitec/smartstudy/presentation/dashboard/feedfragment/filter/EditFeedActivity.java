/*
 * Lets the user edit one of two things: an existing feed post, or an existing answer on a post.
 * The extra "mvoing_commentScreen" equal to "1" selects answer mode. onCreate runs initilized,
 * then getIntentData, then setData to fill the views from intent extras. An attached image goes
 * from the camera or the gallery through FeedCameraCropActivity, and the crop result either
 * reopens a source or shows the image and stores its path in captureCameraPath. Sending builds a
 * multipart request in callCreateFeedApi and passes it to addComment (answer mode) or createFeed
 * (feed mode). The fields moveToScreen, captureCameraPath and retryStatus carry state from the
 * click handlers into the network-retry path.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter;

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
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.FeedCameraCropActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfcomment.RfComment;
import com.velvitec.smartstudy.repository.pojo.rfcreatefeed.CreateFeed;
import com.velvitec.smartstudy.repository.pojo.rfdeletcomment.RfDeleteComment;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.OnPermissionCallback;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.MediaType;
import androidx.core.app.ActivityCompat;
import retrofit2.Callback;
import okhttp3.RequestBody;
import retrofit2.Response;
import io.reactivex.disposables.Disposable;
import androidx.core.content.ContextCompat;
import retrofit2.Call;
import okhttp3.MultipartBody;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Implements Utility.onRetryButtonClick so that Utility's no-internet dialog can call onRetryClick
 * on this activity once showAlertInternet has registered it.
 */
public class EditFeedActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {
    private ImageView im_back, im_send, im_camera, im_removeBtn;;
    private TextView tx_clear;
    public RoundedImageView im_question;
    private EditText editQuestion, editQuestion1;
    public RfApi apiInterface;
    private CircleImageView im_profile_second;
    /**
     * Static, so every instance shares it. initilized replaces it with an empty list on each
     * create, and the code here only reads its size for a log line.
     */
    public static ArrayList<Bitmap> imageList;
    private ProgressDialog progressDialog;
    public Disposable disposable;
    public BottomSheetDialog dialog;
    public File imageFilePath;
    public Preference preference;
    /**
     * Request codes 1, 2 and 3 tell camera, gallery and crop results apart in onActivityResult.
     */
    private int REQUEST_IMAGE_CAPTURE = 1;
    public LinearLayout linear_gallery, linear_camera;
    public String feedTypeId;
    private int REQUEST_GALLERY_IMAGES = 2;
    public BottomSheetDialog dialogAskQuestion, dialogAskQuestSubject;
    public RelativeLayout rl_ask_question, rl_share_tip;
    private RelativeLayout rr_feedImage;
    public MultipartBody.Part body;
    public String boardId, mediumId, classId, feedcont, subjectID, stFeedImage, stUserImage, stUserName;
    private TextView tx_subject, tx_question, tx_header, tx_username;
    /**
     * Set to "1" for a camera image and "2" for a gallery image, then handed to the crop screen
     * under RETRY_FLAG.
     */
    public String retryFlag = "";
    /**
     * Path of the image to upload. It is null until an image is chosen, and a non-null value lets
     * the user send with empty text. The crop result's "filePath" extra overwrites it.
     */
    private String captureCameraPath;
    /**
     * Equal in value to REQUEST_IMAGE_CAPTURE, but permission results arrive in
     * onRequestPermissionsResult and not in onActivityResult, so the two never meet.
     */
    public static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    public static final String RETRY_FLAG = "retryFlag";
    /**
     * Held statically so the rationale dialog's positive button in checkPermission can dismiss the
     * dialog it belongs to.
     */
    public static AlertDialog alert;
    /**
     * moveToScreen holds "1" in answer mode. positionItems is read only in answer mode and is
     * echoed back to the caller in every result intent.
     */
    private String subjectIDIntent = "", feedType, positionItems, moveToScreen;
    public String feedCommentID, stFeedID;
    private String screenEvent = "Create Feed Screen";
    /**
     * Set to 1 before a send and to 2 before an image removal, so that onRetryClick knows which
     * action to repeat; at 0 a retry does nothing.
     */
    private int retryStatus;
    private int REQUEST_RETRY_BUTTON = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_feed);
        // Reports the screen name once per create, before any view setup.
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        initilized();

        // The controller lives in a static field on SplashActivity and is created here if still
        // null, so that insertDataActivity always has an instance to call.
        if (SplashActivity.fireBaseDataController == null)
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        SplashActivity.fireBaseDataController.insertDataActivity();
    }


    /**
     * Key under which cropImage passes the image path to FeedCameraCropActivity.
     */
    public static final String EXTRA_MESSAGE = "sample_dictionary";

    private void initilized() {
        imageList = new ArrayList<>();
        apiInterface = ApiClient.getClient().create(RfApi.class);
        preference = Preference.getInstance(this);
        editQuestion = findViewById(R.id.editQuestion);
        im_send = findViewById(R.id.im_send);
        im_removeBtn = findViewById(R.id.im_removeBtn);
        im_question = findViewById(R.id.im_question);
        tx_subject = findViewById(R.id.tx_subject);
        tx_question = findViewById(R.id.tx_question);
        im_back = findViewById(R.id.im_back);
        im_camera = findViewById(R.id.im_camera);
        tx_header = findViewById(R.id.tvTitleHeader);
        tx_clear = findViewById(R.id.tx_clear);
        im_profile_second = findViewById(R.id.im_profile_second);
        tx_username = findViewById(R.id.tx_username);
        rr_feedImage = findViewById(R.id.rr_feedImage);
        // Sets the default header; getIntentData runs afterwards and replaces it with editAnswer
        // in answer mode, so this order must hold.
        tx_header.setText(getResources().getString(R.string.edit_feed));
        im_back.setVisibility(View.VISIBLE);
        tx_clear.setVisibility(View.VISIBLE);
        // The header action is relabelled "share", and onClick gives it the same case as im_send.
        tx_clear.setText(getResources().getString(R.string.share));


        // Must follow the findViewById calls above, because getIntentData and setData write into
        // those views.
        getIntentData();
        onClickLisner();

    }

    /**
     * Reads the mode and the content to edit from the launching intent. Any exception here,
     * including a missing string extra, lands in the catch and leaves setData unrun, so the views
     * keep their layout defaults.
     */
    private void getIntentData() {
        try {
            if (getIntent() != null) {
                moveToScreen = getIntent().getStringExtra("mvoing_commentScreen");
            }
            // Answer mode keeps the comment id for the removal and save calls, keeps the list
            // position to hand back, and hides the subject label because answers carry no subject.
            if (moveToScreen.equals("1")) {
                feedcont = getIntent().getStringExtra("feedContent");
                stUserName = getIntent().getStringExtra("userName");
                stUserImage = getIntent().getStringExtra("userImage");
                stFeedImage = getIntent().getStringExtra("feedImage");
                feedCommentID = getIntent().getStringExtra("feedcommentID");
                stFeedID = getIntent().getStringExtra("feedID");
                positionItems = getIntent().getStringExtra("positionItem");
                tx_subject.setVisibility(View.GONE);
                tx_header.setText(getResources().getString(R.string.editAnswer));

            } else {
                // In feed mode, a "screen" extra of "askQuestion" marks a question post: the
                // subject name is shown and its id is taken from "subjectId". Any other value
                // marks a tip post.
                if (getIntent().getStringExtra("screen").equals("askQuestion")) {
                    subjectIDIntent = getIntent().getStringExtra("subjectId");
                    tx_question.setText(getResources().getString(R.string.question));
                    tx_subject.setText(getIntent().getStringExtra("subject"));
                    tx_subject.setVisibility(View.VISIBLE);
                } else {
                    // Tip posts send this fixed subject id instead of one from the intent.
                    subjectIDIntent = String.valueOf("00000000-0000-0000-0000-000000000000");
                    tx_question.setText(getResources().getString(R.string.share_tips));
                    tx_subject.setVisibility(View.GONE);
                }

                //init the intent data

                feedType = getIntent().getStringExtra("feedtype");
                stFeedID = getIntent().getStringExtra("feedID");
                feedcont = getIntent().getStringExtra("feedContent");
                stUserName = getIntent().getStringExtra("userName");
                stUserImage = getIntent().getStringExtra("userImage");
                stFeedImage = getIntent().getStringExtra("feedImage");
            }
            //set the value

            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every listener is this activity, so all taps go through the single switch in onClick.
     */
    private void onClickLisner() {
        tx_subject.setOnClickListener(this);
        tx_question.setOnClickListener(this);
        im_camera.setOnClickListener(this);
        im_back.setOnClickListener(this);
        im_send.setOnClickListener(this);
        tx_clear.setOnClickListener(this);
        im_removeBtn.setOnClickListener(this);
    }


    /*----------------- Get Camera Images --------------------*/
    public void DailogImageGallery() {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Create Image Attach feed type " + feedTypeId, null);
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dailog_camera_gallery);

        linear_gallery = dialog.findViewById(R.id.linear_gallery);
        linear_camera = dialog.findViewById(R.id.linear_camera);
        linear_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picGalleryImages();
                dialog.dismiss();
            }
        });
        linear_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCameraIntent();
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Creates an empty file in the public Pictures directory and passes its content Uri as
     * EXTRA_OUTPUT, so the camera app writes the full image there. onActivityResult later picks
     * the image up through imageFilePath.
     */
    public void callCameraIntent() {
        try {
            // Installs a VM policy built from an empty builder, which turns on no checks, so no
            // VM-policy violations are detected or penalised afterwards.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When no app can handle image capture, nothing is launched and the user gets no
            // message.
            if (intent.resolveActivity(getPackageManager()) != null) {
                try {
                    // If the file cannot be created, the method returns before launching the
                    // camera, and imageFilePath keeps its previous value.
                    imageFilePath = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    return;
                }
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared in the manifest, or getUriForFile throws.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFilePath));
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

        }
    }

    /**
     * Inserts the bitmap into the MediaStore image collection under the title "Title" and turns
     * the returned string into a content Uri. Callers use that Uri both to resolve a file path and
     * to feed the crop screen.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries the content Uri and reads the DATA column of the first row, which gives the
     * file-system path of the stored image. callCreateFeedApi later uploads from that path.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requires RESULT_OK and a created file, so a cancelled capture starts no crop.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && imageFilePath != null) {
            retryFlag = "1";
            cropImage(Uri.fromFile(imageFilePath).toString(), retryFlag);
        } else if (requestCode == REQUEST_GALLERY_IMAGES) {
            // Runs for any result code. On a cancelled pick data is normally null, and
            // onSelectFromGalleryResult then does nothing.
            onSelectFromGalleryResult(data);
        }

        if (requestCode == REQUEST_RETRY_BUTTON && data != null) {
            try {
                // The crop screen answers through "retry": "1" reopens the camera, "2" reopens the
                // gallery, and "3" accepts the image and shows it from the "uri" extra.
                String data1 = data.getStringExtra("retry");
                // The upload path is taken from the crop result whatever the retry value, so the
                // cropped file is what callCreateFeedApi sends.
                captureCameraPath = data.getStringExtra("filePath");
                // String.valueOf turns a missing extra into the text "null" instead of a null
                // reference.
                String tempUri = String.valueOf(data.getStringExtra("uri"));
                if (data1.equals("1")) {
                    callCameraIntent();
                }
                if (data1.equals("2")) {
                    picGalleryImages();
                }
                if (data1.equals("3")) {
                    rr_feedImage.setVisibility(View.VISIBLE);
                    im_question.setImageURI(Uri.parse(tempUri));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Takes the thumbnail bitmap from the "data" extra, stores it in MediaStore, keeps its
     * resolved file path as captureCameraPath, and sends its content Uri to the crop screen with
     * flag "1".
     */
    private void onCaptureImageResult(Intent data) {
        retryFlag = "1";
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File destination = new File(getFilesDir().getPath(), System.currentTimeMillis() + ".jpg");
        Uri tempUri = getImageUri(getApplicationContext(), thumbnail);
        captureCameraPath = getRealPathFromURI(tempUri);
        cropImage(tempUri.toString(), retryFlag);
        Logging.d("ImageArrayListCamera", "" + imageList.size());
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("positionItems", positionItems);
        setResult(2, returnIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                // Hides the keyboard and then returns the same result as onBackPressed, code 2
                // with positionItems.
                Utility.hideSoftKeyboard(this);
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Back from Create feed type " + feedTypeId, null);
                Intent returnIntent1 = new Intent();
                returnIntent1.putExtra("positionItems", positionItems);
                setResult(2, returnIntent1);
                finish();
                break;

            case R.id.im_camera:
                Utility.hideSoftKeyboard(this);
                // The image chooser opens only after the storage permission is granted; a refusal
                // does nothing.
                UnivarsalMethods.askStoragePermission(this, true, new OnPermissionCallback() {
                    @Override
                    public void onPermissionSuccess() {
                        DailogImageGallery();
                    }

                    @Override
                    public void onPermissionFail() {
                    }
                });
                break;

            case R.id.im_removeBtn:
                // retryStatus is recorded before the connectivity check, so a retry from the
                // no-internet dialog repeats the removal.
                retryStatus = 2;
                if (Utility.checkInternetConnection(this)) {
                    // Answer mode removes the image by comment id and feed mode by post id; either
                    // way the image row is hidden only after the server confirms.
                    if (moveToScreen.equals("1")) {
                        deleteAnswerImage(preference.getHeader(), feedCommentID);
                    } else {
                        deleteFeedImage(preference.getHeader(), stFeedID);
                    }
                } else showAlertInternet();
                break;

            case R.id.tx_clear:
            // The "share" label and the send icon share this case.
            case R.id.im_send:
                retryStatus = 1;
                if (Utility.checkInternetConnection(this)) {
                    // Sending needs either text or a chosen image path, so an image alone is
                    // enough.
                    if (editQuestion.getText().toString().length() > 0 || captureCameraPath != null) {
                        callCreateFeedApi();
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Enter Text");
                    }
                } else showAlertInternet();
                break;
        }
    }

    /**
     * Removes the image from an answer. Callers pass feedCommentID into the parameter named
     * stFeedID. A 200 with success hides the image row, a 401 logs out, and any other status code
     * changes nothing.
     */
    private void deleteAnswerImage(String header, String stFeedID) {
        Call<RfDeleteComment> rfDeleteCommentCall = apiInterface.deleteFeedCommentImage(header, stFeedID);
        rfDeleteCommentCall.enqueue(new Callback<RfDeleteComment>() {
            @Override
            public void onResponse(Call<RfDeleteComment> call, Response<RfDeleteComment> response) {
                RfDeleteComment deleteComment = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        // getSuccess returns a boxed value, so it is null-checked before unboxing.
                        if (deleteComment != null && deleteComment.getSuccess() != null && deleteComment.getSuccess()) {
                            rr_feedImage.setVisibility(View.GONE);
                            Utility.showSnackBar(findViewById(android.R.id.content), deleteComment.getMessage());
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                    case 401:
                        Utility.logout(EditFeedActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfDeleteComment> call, Throwable t) {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });

    }

    /**
     * Removes the image from a feed post the same way as deleteAnswerImage. On a 200 without
     * success it shows the server's message when a body exists.
     */
    private void deleteFeedImage(String header, String stFeedID) {
        Call<RfDeleteComment> rfDeleteCommentCall = apiInterface.deleteFeedImage(header, stFeedID);
        rfDeleteCommentCall.enqueue(new Callback<RfDeleteComment>() {
            @Override
            public void onResponse(Call<RfDeleteComment> call, Response<RfDeleteComment> response) {
                if (progressDialog != null)
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                RfDeleteComment deleteComment = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        if (deleteComment != null && deleteComment.getSuccess() != null && deleteComment.getSuccess()) {
                            rr_feedImage.setVisibility(View.GONE);
                            Utility.showSnackBar(findViewById(android.R.id.content), deleteComment.getMessage());
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), deleteComment != null ? deleteComment.getMessage() : getResources().getString(R.string.something_wrong));
                        }
                        break;
                    case 401:
                        Utility.logout(EditFeedActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfDeleteComment> call, Throwable t) {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }


    /**
     * Starts FeedCameraCropActivity with the image path and source flag, and asks for a result
     * under REQUEST_RETRY_BUTTON (3), which onActivityResult handles.
     */
    private void cropImage(String imagePath, String retryFlag) {
        Intent cropImageIntent = new Intent(this, FeedCameraCropActivity.class);
        cropImageIntent.putExtra(EXTRA_MESSAGE, imagePath);
        cropImageIntent.putExtra(RETRY_FLAG, retryFlag);
        startActivityForResult(cropImageIntent, REQUEST_RETRY_BUTTON);
    }


    /**
     * Loads the picked image as a bitmap and writes a copy into MediaStore through getImageUri, so
     * that getRealPathFromURI can read a file path for the upload. The copy is then cropped with
     * flag "2"; null data is ignored.
     */
    private void onSelectFromGalleryResult(Intent data) {
        retryFlag = "2";
        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                Uri tempUri = getImageUri(getApplicationContext(), bm);
                captureCameraPath = getRealPathFromURI(tempUri);
                cropImage(tempUri.toString(), retryFlag);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void picGalleryImages() {
        // ACTION_PICK on the external images collection returns the chosen image's content Uri in
        // the result data.
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, REQUEST_GALLERY_IMAGES);
    }

    /**
     * Builds a name from a "yyyyMMdd_HHmmss" timestamp. createTempFile adds random characters, so
     * two captures in the same second still get separate files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile("IMG_" + timeStamp + "_", ".jpg", storageDir);
        return image;
    }

    /**
     * Saves an edited answer. It shows a non-cancellable progress dialog, and on a 200 with
     * success it shows a message and finishes through completeAddcomment. A 500 shows a generic
     * error, a 401 logs out, and any other status code only closes the dialog.
     */
    private void addComment(String header, MultipartBody.Part imgfile, RequestBody answer, RequestBody feedId, RequestBody commentId) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Call<RfComment> addCommentCall = apiInterface.addComment(header, imgfile, answer, feedId, commentId);
        addCommentCall.enqueue(new Callback<RfComment>() {
            @Override
            public void onResponse(Call<RfComment> call, Response<RfComment> response) {
                if (progressDialog != null)
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                RfComment rfComment = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        if (rfComment != null && rfComment.getSuccess()) {
                            Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.txt_feed_edit_comment));
                            completeAddcomment();
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), rfComment != null ? rfComment.getMessage() : getResources().getString(R.string.something_wrong));
                        }
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                    case 401:
                        Utility.logout(EditFeedActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfComment> call, Throwable t) {
                if (progressDialog != null)
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /*------------- Call Create Feed api --------------*/
    private void createFeed(String header, MultipartBody.Part imgfile, RequestBody boardTId, RequestBody mediumId, RequestBody classId, RequestBody subjectId, RequestBody description, RequestBody feedtypeId, RequestBody stFeedId) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        // The institute id comes from preferences here, so callers do not pass it.
        RequestBody institudeId = RequestBody.create(MediaType.parse("text/plain"), preference.getInstitudeID());
        Call<CreateFeed> createFeedCall = apiInterface.createFeedQuestion(header, imgfile, boardTId, mediumId, classId, subjectId, description, feedtypeId, stFeedId, institudeId);
        createFeedCall.enqueue(new Callback<CreateFeed>() {
            @Override
            public void onResponse(Call<CreateFeed> call, Response<CreateFeed> response) {
                if (progressDialog != null)
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                CreateFeed createFeed = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        if (createFeed != null && createFeed.getSuccess() != null && createFeed.getSuccess()) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Created Submit feed type " + feedTypeId, "Success");
                            Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.txt_feed_edit));
                            completeAddcomment();
                            Utility.hideSoftKeyboard(EditFeedActivity.this);
                        } else {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Created Submit feed type " + feedTypeId, "Failure");
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                            Utility.hideSoftKeyboard(EditFeedActivity.this);
                        }
                        break;
                    case 401:
                        Utility.logout(EditFeedActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<CreateFeed> call, Throwable t) {
                if (progressDialog != null)
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Builds the image part from captureCameraPath, then sends an answer edit or a feed edit
     * depending on moveToScreen.
     */
    private void callCreateFeedApi() {
        try {
            // When no image was chosen, captureCameraPath is null, so length throws into the
            // catch, and body keeps its previous value (null on the first send).
            if (captureCameraPath.length() > 0) {
                File file = new File(captureCameraPath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The form field is named "feedImage" in both branches and carries the file's own
                // name.
                body = MultipartBody.Part.createFormData("feedImage", file.getName(), requestFile);
            } else {
                captureCameraPath = "";
                File file = new File(captureCameraPath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("feedImage", file.getName(), requestFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Answer mode sends the edited text together with the post id and comment id.
        if (moveToScreen.equals("1")) {
            feedcont = editQuestion.getText().toString();
            RequestBody feedDescription = RequestBody.create(MediaType.parse("text/plain"), "" + feedcont);
            RequestBody feedId = RequestBody.create(MediaType.parse("text/plain"), stFeedID);
            RequestBody commentId = RequestBody.create(MediaType.parse("text/plain"), feedCommentID);
            // Checks content and connectivity again before the request; the keyboard is hidden
            // whether or not the request is sent.
            if ((feedcont.length() > 0 || captureCameraPath.length() > 0)) {
                if (Utility.checkInternetConnection(this)) {
                    addComment(preference.getHeader(), body, feedDescription, feedId, commentId);
                } else {
                    showAlertInternet();
                }
                Utility.hideSoftKeyboard(this);
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.enterText));
            }
        } else {
            // Feed mode reads board, medium and class from preferences, and subject and feed type
            // from the intent, then sends them with the post id being edited.
            boardId = preference.getBoardId();
            mediumId = preference.getMediumId();
            classId = preference.getClassId();
            feedcont = editQuestion.getText().toString();
            subjectID = subjectIDIntent;
            feedTypeId = feedType;

            RequestBody boardTId = RequestBody.create(MediaType.parse("text/plain"), boardId);
            // These locals shadow the fields of the same name, so "this." is needed to read the
            // stored values.
            RequestBody mediumId = RequestBody.create(MediaType.parse("text/plain"), this.mediumId);
            RequestBody classId = RequestBody.create(MediaType.parse("text/plain"), this.classId);
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), feedcont);
            RequestBody subjectId = RequestBody.create(MediaType.parse("text/plain"), subjectID);
            RequestBody feedtypeId = RequestBody.create(MediaType.parse("text/plain"), feedTypeId);
            RequestBody stFeedId = RequestBody.create(MediaType.parse("text/plain"), stFeedID);
            createFeed(preference.getHeader(), body, boardTId, mediumId, classId, subjectId, description, feedtypeId, stFeedId);
        }
    }


    /**
     * Fills the views from the intent values: avatar, post image, capitalised user name and the
     * editable text.
     */
    private void setData() {
        try {
            // Each Glide load has its own try, so a null user image does not stop the post image
            // from loading.
            if (stUserImage.length() > 0) {
                Glide.with(this).load(stUserImage).into(im_profile_second);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (stFeedImage.length() > 0) {
                Glide.with(this).load(stFeedImage).into(im_question);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tx_username.setText(Utility.capitalLetterFirst(stUserName));
        editQuestion.setText(feedcont);

        // This check sits outside both try blocks, so a null feed image throws up into
        // getIntentData's catch.
        if (stFeedImage.length() > 0) {
            rr_feedImage.setVisibility(View.VISIBLE);
        } else rr_feedImage.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) disposable.dispose();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, android.Manifest.permission.CAMERA)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("External storage and Camera permission is necessary");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            alert.dismiss();
                            // The camera permission comes first in the array, which is the entry
                            // onRequestPermissionsResult checks.
                            ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });
                    alert = builder.create();
                    alert.show();


                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DailogImageGallery();
                }
            }
        }
    }

    /**
     * Shows Utility's no-internet dialog and registers this activity so that its retry button
     * calls onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(EditFeedActivity.this);
        Utility.setOnRetryClick(EditFeedActivity.this);
    }

    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(this)) {
            if (retryStatus == 1) {
                if (editQuestion.getText().toString().length() > 0 || captureCameraPath != null) {
                    callCreateFeedApi();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), "Enter Text");
                }
            } else if (retryStatus == 2) {
                // The constant is written first so that a null moveToScreen picks the feed branch
                // instead of throwing.
                if ("1".equals(moveToScreen)) {
                    deleteAnswerImage(preference.getHeader(), feedCommentID);
                } else {
                    deleteFeedImage(preference.getHeader(), stFeedID);
                }
            }
        }

    }

    /**
     * Toggles the soft keyboard with SHOW_FORCED, which shows it if hidden and hides it if shown.
     */
    public void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * Waits 1000 ms so the success message stays on screen, then returns RESULT_OK and finishes.
     */
    private void completeAddcomment() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reusing the launch intent hands the caller back all of its original extras plus
                // positionItems.
                Intent returnIntent = getIntent();
                returnIntent.putExtra("positionItems", positionItems);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }, 1000);
    }
}
