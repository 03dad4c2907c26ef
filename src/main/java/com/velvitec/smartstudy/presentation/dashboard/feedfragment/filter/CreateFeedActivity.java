/*
 * Lets the user write a feed post, either a question for a subject or a shared tip, with an
 * optional image, and uploads it as one multipart request. initilized reads views, preferences and
 * intent extras. The camera button asks for storage permission and offers camera or gallery. Both
 * sources go through FeedCameraCropActivity, and its result sets captureCameraPath and the
 * preview. Send or share checks connectivity, then callCreateFeedApi builds the parts and
 * createFeed enqueues the Retrofit call. A success returns result code 2 and finishes. A 401 logs
 * the user out.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter;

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
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.FeedCameraCropActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfcreatefeed.CreateFeed;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.OnPermissionCallback;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods;
import com.velvitec.smartstudy.utility.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.app.ActivityCompat;
import retrofit2.Call;
import retrofit2.Callback;
import androidx.core.content.ContextCompat;
import io.reactivex.disposables.Disposable;
import com.bumptech.glide.Glide;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CreateFeedActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {
    private TextView tx_subject, tx_question,tx_clear,tx_header,tx_username;
    private EditText editQuestion, editQuestion1;
    private ImageView im_back, im_send, im_camera;
    public RoundedImageView im_question;
    private CircleImageView im_profile_second;
    /**
     * Request code used by checkPermission and matched as case 1 in onRequestPermissionsResult.
     */
    public static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    public String feedcont, stEditQuestion, stFeedID,feedTypeId;
    public LinearLayout linear_camera, linear_gallery;
    public RelativeLayout rl_ask_question, rl_share_tip;
    /**
     * subjectIDIntent and feedType are filled by getIntentData and read only when a post is built.
     */
    private String subjectIDIntent = "",feedType;
    public com.google.android.material.bottomsheet.BottomSheetDialog dialog,dialogAskQuestSubject,dialogAskQuestion;
    public static final String EXTRA_MESSAGE = "sample_dictionary";
    public String boardId,mediumId,classId,subjectID;
    // Required to upload
    public RfApi apiInterface;
    public Preference preference;
    /**
     * Image part built by callCreateFeedApi and handed to createFeed.
     */
    public MultipartBody.Part body;
    private ProgressDialog progressDialog;
    public Disposable disposable;
    public static final String RETRY_FLAG = "retryFlag";
    public String retryFlag = "";
    /**
     * REQUEST_IMAGE_CAPTURE shares the value 1 with the permission code. They arrive in different
     * callbacks, so the two do not collide.
     */
    private int REQUEST_IMAGE_CAPTURE = 1;
    private int REQUEST_GALLERY_IMAGES = 2;
    public static androidx.appcompat.app.AlertDialog alert;
    /**
     * Static list recreated in initilized; only its size is logged here.
     */
    public static ArrayList<Bitmap> imageList;
    private String screenEvent = "Create Feed Screen";
    private int REQUEST_RETRY_BUTTON = 3;
    /**
     * Path of the image to upload. It is null until the crop screen or the gallery path sets it,
     * and send and retry accept a post with an image but no text when it is non-null.
     */
    private String captureCameraPath;
    /**
     * File the camera app writes the full-size photo into; onActivityResult checks that it exists
     * before cropping.
     */
    public File imageFilePath;



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_feed);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        initilized();
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }
    /**
     *getting intent values
     */
    private void getIntentData() {
        try {

            // With the askQuestion screen, the subject ID and name come from extras. Any other
            // screen uses a fixed placeholder ID and hides the subject. If "screen" is missing,
            // equals throws and the catch leaves subjectIDIntent empty and feedType null.
            if (getIntent().getStringExtra("screen").equals("askQuestion")) {
                subjectIDIntent= getIntent().getStringExtra("subjectId") ;
                tx_question.setText(getResources().getString(R.string.question));
                tx_subject.setText(getIntent().getStringExtra("subject"));
                tx_subject.setVisibility(View.VISIBLE);
            }else {
                subjectIDIntent="00000000-0000-0000-0000-000000000000";
                tx_question.setText(getResources().getString(R.string.share_tips));
                tx_subject.setVisibility(View.GONE);
            }
              feedType=getIntent().getStringExtra("feedtype");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The profile image is loaded only when a non-empty URL is stored; the catch also
            // covers a null value.
            if (preference.getUserProfile().length()>0) {
                Glide.with(this)
                        .load(preference.getUserProfile())
                        .into(im_profile_second);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tx_username.setText(Utility.capitalLetterFirst(preference.getUserName()));
    }

    /**
     * Order matters: preference must exist before getIntentData reads it, and the views must be
     * found before getIntentData sets their text. Call only after setContentView.
     */
    private void initilized() {
        imageList = new ArrayList<>();
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        editQuestion = (EditText) findViewById(R.id.editQuestion);
        im_send = (ImageView) findViewById(R.id.im_send);
        im_question = (RoundedImageView) findViewById(R.id.im_question);
        tx_subject = (TextView) findViewById(R.id.tx_subject);
        tx_question = (TextView) findViewById(R.id.tx_question);
        im_back = (ImageView) findViewById(R.id.im_back);
        im_camera = (ImageView) findViewById(R.id.im_camera);
        tx_header = (TextView) findViewById(R.id.tvTitleHeader);
        tx_clear = (TextView) findViewById(R.id.tx_clear);
        im_profile_second = (CircleImageView) findViewById(R.id.im_profile_second);
        tx_username = (TextView) findViewById(R.id.tx_username);
        tx_header.setText(getResources().getString(R.string.create_feed));
        im_back.setVisibility(View.VISIBLE);
        tx_clear.setVisibility(View.VISIBLE);
        tx_clear.setText(getResources().getString(R.string.share));
        showInputMethod();
        getIntentData();
        onClickLisner();
    }
    private void onClickLisner() {
        tx_subject.setOnClickListener(this);
        tx_question.setOnClickListener(this);
        im_camera.setOnClickListener(this);
        im_back.setOnClickListener(this);
        im_send.setOnClickListener(this);
        tx_clear.setOnClickListener(this);
    }
    public void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard at once, so the user can start typing the post.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                Utility.hideSoftKeyboard(this);
                AnalyticsUtil.getInstance().trackEvent(screenEvent,"Feed Back from Create feed type "+ feedTypeId,null);
                finish();
                break;
            // The header's share text and the send icon run the same posting path.
            case R.id.tx_clear:
            case R.id.im_send:

                if ( ! Utility.checkInternetConnection(this)){
                    showAlertInternet();
                }else {
                    // A post goes out with text, or with an image path even if the text is empty;
                    // otherwise a snackbar asks for text.
                    if (editQuestion.getText().toString().length()>0 ||captureCameraPath!=null) {
                        callCreateFeedApi();
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content),"Enter Text");
                    }
                }

                break;
            case R.id.im_camera:
                Utility.hideSoftKeyboard(this);
                // The chooser opens only after storage permission succeeds; a refusal does
                // nothing.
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
        }
    }
    private void showAlertInternet() {
        // The retry dialog calls back into onRetryClick on this activity.
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * Creating Feed for Ask question and Share tips
     */
    private void callCreateFeedApi() {
        try {
           // A null path makes length() throw, so the catch skips building a part and body is left
           // as it was. An empty path still builds a feedImage part, from an empty path.
           if (captureCameraPath.length()>0){
               File file = new File(captureCameraPath);
               RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
               body = MultipartBody.Part.createFormData("feedImage", file.getName(), reqFile);
           } else {
               captureCameraPath="";
               File file = new File(captureCameraPath);
               RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
               body = MultipartBody.Part.createFormData("feedImage", file.getName(), reqFile);
           }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Board, medium and class are read from preferences at send time. Subject and type come
        // from the fields set in getIntentData.
        boardId=preference.getBoardId();
        mediumId=preference.getMediumId();
        classId=preference.getClassId();
        feedcont=editQuestion.getText().toString();
        subjectID=subjectIDIntent;
        feedTypeId=feedType;
        RequestBody requestboardId = RequestBody.create(MediaType.parse("text/plain"),boardId );
        RequestBody requestmediumId = RequestBody.create(MediaType.parse("text/plain"),mediumId );
        RequestBody requestclassId = RequestBody.create(MediaType.parse("text/plain"),classId );
        RequestBody requestfeedcont = RequestBody.create(MediaType.parse("text/plain"),feedcont );
        RequestBody requestsubjectID = RequestBody.create(MediaType.parse("text/plain"),subjectID );
        RequestBody requestfeedTypeId = RequestBody.create(MediaType.parse("text/plain"),feedTypeId );
        RequestBody requestfeedIdID = RequestBody.create(MediaType.parse("text/plain"),"00000000-0000-0000-0000-000000000000" );
        // Parts are matched to createFeed by position: subject, content, type and the placeholder
        // feed ID fill the slots named subjectName, subjectTypeName, schoolName and examTypeId.
        createFeed(preference.getHeader(),body, requestboardId,requestmediumId,requestclassId,
                requestsubjectID, requestfeedcont,requestfeedTypeId,requestfeedIdID);
    }
    /**
     * creating Ask question  and Share tips
     */
    private void createFeed(String authorization,MultipartBody.Part body,RequestBody boardId,RequestBody mediumId,RequestBody classId,RequestBody subjectName,
                            RequestBody subjectTypeName,RequestBody schoolName,RequestBody examTypeId) {
        // A new dialog is made for each call and stays up until onResponse or onFailure.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        // The institute ID goes in as the last form part.
        RequestBody request = RequestBody.create(MediaType.parse("text/plain"),preference.getInstitudeID());
        Call<CreateFeed> call = apiInterface.createFeedQuestion(authorization,body,boardId, mediumId,
                classId,subjectName,subjectTypeName,schoolName,examTypeId,request);
        call.enqueue(new Callback<CreateFeed>() {
            @Override
            public void onResponse(Call<CreateFeed> call, final Response<CreateFeed> response) {
                if (progressDialog != null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                CreateFeed creatFeed = response.body();
                int statusCode=response.code();
                // Only 200 and 401 get handling. Any other code just dismisses the dialog, with no
                // message.
                switch (statusCode) {
                    case 200:
                        // A 200 counts as success only when the body's success flag is true. A
                        // null body or flag shows the generic error.
                        if (creatFeed != null && creatFeed.getSuccess() != null && creatFeed.getSuccess()) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent,"Feed Created Submit feed type "+
                                    feedTypeId,"Success");
                            Intent retunintent = new Intent();
                            // Result code 2 with an empty intent tells the caller a feed was
                            // created.
                            setResult(2, retunintent);
                            Utility.hideSoftKeyboard(CreateFeedActivity.this);
                            finish();
                        } else {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent,"Feed Created Submit feed type "+
                                    feedTypeId,"Failure");
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                    case 401:
                        Utility.logout(CreateFeedActivity.this);
                        break;
                }
            }
            @Override
            public void onFailure(Call<CreateFeed> call, Throwable t) {
                if (progressDialog != null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }
    /**
     * dailog for image capture
     */
    public void DailogImageGallery() {
        // A fresh bottom sheet is built on each call. Each option starts its intent and then
        // dismisses the sheet.
        AnalyticsUtil.getInstance().trackEvent(screenEvent,"Feed Create Image Attach feed type "+
                feedTypeId,null);
        dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        dialog.setContentView(R.layout.dailog_camera_gallery);
        linear_gallery = dialog.findViewById(R.id.linear_gallery);
        linear_camera = dialog.findViewById(R.id.linear_camera);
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
    /**
     * launch the camera to capture one image
     */
    public void callCameraIntent() {
        try {
            // Installs a VM policy built with no detections, which turns off StrictMode VM checks
            // for the whole process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Runs only when some app can handle the capture intent. If the image file cannot be
            // prepared, the method returns without launching.
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    imageFilePath = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // The authority is the package name plus ".provider", and it must match a
                // FileProvider declared in the manifest. The camera app then writes to
                // imageFilePath through this URI.
                Uri photoURI = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider",
                        imageFilePath);

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalCacheDir();
        File image = new File(storageDir, imageFileName + ".jpg");
        return image;
    }
    private void onCaptureImageResult(Intent data) {
        retryFlag = "1";
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File destination = new File(getFilesDir().getPath(), System.currentTimeMillis() + ".jpg");
        Uri tempUri = getImageUri(getApplicationContext(), thumbnail);
        // CALL THIS METHOD TO GET THE ACTUAL PATH
        captureCameraPath = getRealPathFromURI(tempUri);
        cropImage(tempUri.toString(), retryFlag);
        Logging.d("ImageArrayListCamera", "" + imageList.size());
    }
    /**
     * crop image
     */
    private void cropImage(String capturePath, String retryFlag) {
        Intent cameraIntent = new Intent(CreateFeedActivity.this, FeedCameraCropActivity.class);
        cameraIntent.putExtra(EXTRA_MESSAGE, capturePath);
        cameraIntent.putExtra(RETRY_FLAG, retryFlag);
        startActivityForResult(cameraIntent, REQUEST_RETRY_BUTTON);
    }
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage saves the bitmap to the media store and returns a content URI string, which
        // is parsed back into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
    /**
     * getting real path of image
     */
    public String getRealPathFromURI(Uri uri) {
        // Reads the DATA column of the first row the content resolver returns for the URI, giving
        // a file path.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }
    /**
     * gallery image pic intent
     */
    private void picGalleryImages() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY_IMAGES);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With EXTRA_OUTPUT set, the camera's data intent is not used; the written file is checked
        // and cropped instead.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == RESULT_OK && imageFilePath != null && imageFilePath.exists()) {
                retryFlag = "1";
                cropImage(Uri.fromFile(imageFilePath).toString(), retryFlag);
            }
        } else if (requestCode == REQUEST_GALLERY_IMAGES) {
            // Passes the data intent on even when it is null; onSelectFromGalleryResult handles a
            // cancelled pick.
            onSelectFromGalleryResult(data);
        }
        // The crop result carries "retry": "1" reopens the camera, "2" reopens the gallery, and
        // "3" accepts the image and shows it in the preview. filePath replaces captureCameraPath
        // before the flag is checked. If "retry" is missing, equals throws into the catch after
        // the path has already been set.
        if (requestCode == REQUEST_RETRY_BUTTON && data!=null) {
            try {
        String retry=data.getStringExtra("retry");
        captureCameraPath=data.getStringExtra("filePath");
                String uri=String.valueOf(data.getStringExtra("uri"));
                if (retry.equals("1")){
                    callCameraIntent();
                }
                if (retry.equals("2")){
                    picGalleryImages();
                }
                if (retry.equals("3")){
                    im_question.setImageURI(Uri.parse(uri));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * reading image picked from the gallery
     *
     */
    private void onSelectFromGalleryResult(Intent data) {
        // Flag "2" tells the crop screen the image came from the gallery.
        retryFlag = "2";
        Bitmap bm = null;
        // A cancelled pick returns null data, so nothing happens. Otherwise, the picked image is
        // decoded and copied to a local file, and that file's path becomes the upload path before
        // cropping.
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                Uri tempUri = Utility.getLocalBitmapUri(bm,getApplicationContext());
                captureCameraPath = tempUri.getPath();
                cropImage(tempUri.toString(), retryFlag);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Case 1 is MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE. Only the first result is
            // checked before the chooser opens.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DailogImageGallery();
                }
                return;
            }
        }
    }
    /**
     * Returns true below API 23, or when both write-storage and camera are granted. Otherwise it
     * requests camera, read-storage and write-storage, after a rationale dialog where the platform
     * asks for one, and returns false; the answer arrives in onRequestPermissionsResult. The
     * context must be an Activity because of the casts.
     */
    @TargetApi(16)
    public static boolean checkPermission(final Context context)
    {
        int currentAPIVersion =  Build.VERSION.SDK_INT;
        if(currentAPIVersion>=android.os.Build.VERSION_CODES.M)
        {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED  ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {


                    final androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage and Camera permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @TargetApi(16)
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is held in the static alert field, so this listener can
                            // dismiss it before requesting.
                            alert.dismiss();


                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });

                   alert = alertBuilder.create();
                    alert.show();
                } else {

                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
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
    public void onRetryClick() {
        if (Utility.checkInternetConnection(this)){
            // Like the send button, a retry posts when there is text or an image. When offline,
            // it does nothing.
            if (editQuestion.getText().toString().length()>0 ||captureCameraPath!=null) {
                //call Api for ask question text
                callCreateFeedApi();
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content),"Enter Text");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a showing upload dialog before the activity is destroyed, so it is not left
        // attached to a finished window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
