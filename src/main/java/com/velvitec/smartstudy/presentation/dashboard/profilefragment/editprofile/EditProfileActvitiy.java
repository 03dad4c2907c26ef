/*
 * Lets the user edit their profile name, student/teacher role, board and class, and profile
 * picture, then uploads everything to the server as one multipart request. onCreate runs
 * initilized, which binds the views, wires the click listener and fills the fields from intent
 * extras and Preference. Tapping the picture asks for storage permission and opens a
 * camera/gallery sheet; onActivityResult sends the result to a handler that stores the image in
 * MediaStore and keeps its file path for upload. Saving validates the name, builds the parts and
 * calls updateUserProfile, and the save step must run before onRetryClick, which reuses the values
 * it stored.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.editprofile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.database.DBHelper;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.changepassword.ChnagePasswordActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfupdateprofile.RfUpdateProfile;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.OnPermissionCallback;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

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
import java.net.HttpURLConnection;

public class EditProfileActvitiy extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {


    /**
     * tx_clear is relabelled with the save string in initilized and acts as the save button in
     * onClick.
     */
    private TextView tx_student, tx_teacher, tx_change_password, tx_change_board, tx_board, tx_medium, tx_class, tx_header, tx_clear;
    private TextView tx_usernameProfile;
    private LinearLayout linear_teacher, linear_student, ll_profile;
    private EditText editUserName, editPhone, editEmail;
    private ImageView im_back;
    private RelativeLayout rr_class, rr_medium;
    private CircleImageView im_profile;
    public ProgressDialog progressDialog;
    public Preference preference;
    /**
     * Request codes 3 and 4 go to startActivityForResult, but onActivityResult matches the literal
     * values 3 and 4, so these numbers must not change.
     */
    public int REQUESTCHANGE_BOARED = 3;
    public int REQUESTCHANGE_PASSWORD = 4;
    /**
     * Set by the save click and read again by onRetryClick, so a retry sends the same name and
     * number as the failed attempt.
     */
    public String mobilNumber = "", userName;
    /**
     * type is "1" when the student tab is selected and "2" for teacher; it is sent as the type
     * part of the update.
     */
    public String mediumId, boardId, type = "1";
    public String classId;
    public Bitmap bm;
    public LinearLayout linear_gallery;
    /**
     * MediaStore URI of the last captured or picked image; after a successful save it is written
     * to Preference so getIntentData shows it on the next visit.
     */
    public Uri tempUri;
    public BottomSheetDialog dialog;
    /**
     * Camera and gallery request codes; onActivityResult switches on the literals 1 and 2, so they
     * must keep these values.
     */
    private int REQUEST_IMAGE_CAPTURE = 1;
    private int REQUEST_GALLERY_IMAGES = 2;
    /**
     * Remote image taken from the "profileIamge" extra; when it is non-empty the picture is shown,
     * otherwise the initials badge is shown.
     */
    private String profileImage = "";
    /**
     * File path resolved from tempUri by getRealPathFromURI; the save step builds the upload part
     * from it.
     */
    private String captureCameraPath;
    public LinearLayout linear_camera;
    public RfApi apiInterface;
    /**
     * Image part built by the save click and kept so onRetryClick can send it again.
     */
    public MultipartBody.Part body;
    /**
     * Screen name passed to every analytics event on this screen.
     */
    private String screenEvent="Edit Profile Screen";
    /**
     * Disposed in onPause when set.
     */
    public Disposable disposable;
    /*Camera and Gallery function define here*/


    private void DailogImageGallery() {
        dialog = new BottomSheetDialog(EditProfileActvitiy.this);
        dialog.setContentView(R.layout.dailog_camera_gallery);
        linear_gallery = (LinearLayout) dialog.findViewById(R.id.linear_gallery);
        linear_camera = (LinearLayout) dialog.findViewById(R.id.linear_camera);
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
     * Request code 1 for the permission flow, matched as case 1 in onRequestPermissionsResult; it
     * is a different callback from the camera result that also uses 1.
     */
    public static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    /**
     * Static so the positive-button listener can dismiss the dialog it belongs to.
     */
    public static AlertDialog alert;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // When either ActivityCompat check holds, an explanation dialog comes first and the request is
                // made only after the user taps yes. Otherwise the request goes out at once.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("External storage and Camera permission is necessary");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            alert.dismiss();
                            // Three permissions are requested here even though only two are
                            // checked above; CAMERA is first, which onRequestPermissionsResult
                            // relies on.
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });

                    alert = builder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);

                }
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Accepts a name of 6 to 50 characters. For example "Asha" has 4 characters and fails with
     * name_must_be_six, while a 51-character name fails with the next message. Failures focus the
     * name field; any exception also returns false.
     */
    private boolean checkValidation() {
        boolean ret = true;
        try {
            String username = editUserName.getText().toString();
            final String mobileStatus = editPhone.getText().toString();
            {
                if (username.isEmpty()) {
                    ret = false;
                    editUserName.requestFocus();
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.name_empty));
                } else if (username.length() < 6) {
                    ret = false;
                    editUserName.requestFocus();
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.name_must_be_six));
                } else if (username.length() > 50) {
                    ret = false;
                    editUserName.requestFocus();
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.name_must_be_twenty));
                } else {
                    Utility.hideSoftKeyboard(this);
                }
            }

            // The keyboard is hidden on every path, valid or not.
            Utility.hideSoftKeyboard(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = false;
        }
        return ret;
    }

    public Boolean isOpenFirstTime;

    /**
     * Fills the form from intent extras and Preference, so it needs preference and every view
     * already bound by initilized.
     */
    private void getIntentData() {


        if (getIntent().getStringExtra("phone") != null && !getIntent().getStringExtra("phone").isEmpty()) {
            editPhone.setText(getIntent().getStringExtra("phone"));
        }
        // The phone field is never focusable, so it only shows what the "phone" extra supplied.
        editPhone.setFocusable(false);
        editUserName.setText(Utility.camelCase(getIntent().getStringExtra("name")));
        editEmail.setText(getIntent().getStringExtra("email"));
        profileImage = getIntent().getStringExtra("profileIamge");
        tx_board.setText(preference.getBoardName());
        tx_class.setText(preference.getClassName());
        // Both flags default to false when the extra is absent.
        isOpenFirstTime = getIntent().getBooleanExtra("isOpenFirstTime",false);
        allowStudentToChangeClass=getIntent().getBooleanExtra("allowStudentToChangeClass",false);
        try {
            if (profileImage != null && profileImage.length() > 0) {

                // A locally saved image URI from an earlier successful save wins over the remote
                // URL.
                if (preference.getUriProfileImage() != null) {
                    im_profile.setImageURI(Uri.parse(preference.getUriProfileImage()));
                }
                else {
                    Glide.with(EditProfileActvitiy.this).load(profileImage).
                            into(im_profile);
                }
                ll_profile.setVisibility(View.GONE);


            } else {
                // Without an image, the initials of the name extra are shown in place of the
                // picture.
                ll_profile.setVisibility(View.VISIBLE);
                String userName = getIntent().getStringExtra("name");
                String firstCharcterUserName = Utility.getFirstCharcterName(userName);
                tx_usernameProfile.setText(firstCharcterUserName);


            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }


        // The change-password entry appears only when the "flag" extra equals "1".
        if (getIntent().getStringExtra("flag") != null && getIntent().getStringExtra("flag").equals("1")) {
            tx_change_password.setVisibility(View.VISIBLE);
        } else {
            tx_change_password.setVisibility(View.GONE);
        }
        if (getIntent() != null) {
            // A whoType of "1" selects student; any other value, including a missing one, selects
            // teacher and sets type to "2".
            if (getIntent().getStringExtra("whoType") != null && getIntent().getStringExtra("whoType").equals("1")) {
                linear_student.setBackgroundColor(Color.parseColor("#228FFF"));
                linear_teacher.setBackgroundColor(Color.TRANSPARENT);
                tx_student.setTextColor(Color.WHITE);
                tx_teacher.setTextColor(ContextCompat.getColor(EditProfileActvitiy.this, R.color.tv_tab_selected_color));
                type = "1";
            } else {
                linear_teacher.setBackgroundColor(Color.parseColor("#228FFF"));
                linear_student.setBackgroundColor(Color.TRANSPARENT);
                tx_student.setTextColor(getResources().getColor(R.color.tv_tab_selected_color));
                tx_teacher.setTextColor(getResources().getColor(R.color.white));
                type = "2";
            }
        }
    }

    /**
     * Builds the Retrofit API and Preference before getIntentData runs, because that method reads
     * Preference.
     */
    private void initilized() {
        apiInterface=ApiClient.getClient().create(RfApi.class);
        preference = Preference.getInstance(this);
        editUserName = (EditText) findViewById(R.id.editUserName);
        editPhone = (EditText) findViewById(R.id.editPhone);
        editEmail = (EditText) findViewById(R.id.editEmail);
        rr_class = (RelativeLayout) findViewById(R.id.rr_class);
        rr_medium = (RelativeLayout) findViewById(R.id.rr_medium);
        tx_teacher = (TextView) findViewById(R.id.tx_teacher);
        tx_usernameProfile = (TextView) findViewById(R.id.tx_usernameProfile);
        tx_board = (TextView) findViewById(R.id.tx_board);
        tx_medium = (TextView) findViewById(R.id.tx_medium);
        tx_class = (TextView) findViewById(R.id.tx_class);
        tx_change_board = (TextView) findViewById(R.id.tx_change_board);
        tx_student = (TextView) findViewById(R.id.tx_student);
        tx_change_password = (TextView) findViewById(R.id.tx_change_password);
        linear_teacher = (LinearLayout) findViewById(R.id.linear_teacher);
        linear_student = (LinearLayout) findViewById(R.id.linear_student);
        ll_profile = (LinearLayout) findViewById(R.id.ll_profile);
        tx_header = (TextView) findViewById(R.id.tvTitleHeader);
        tx_clear = (TextView) findViewById(R.id.tx_clear);
        im_back = (ImageView) findViewById(R.id.im_back);
        im_profile = (CircleImageView) findViewById(R.id.im_profile);
        im_back.setVisibility(View.VISIBLE);
        tx_header.setVisibility(View.VISIBLE);
        tx_clear.setVisibility(View.VISIBLE);
        tx_clear.setText(getResources().getString(R.string.save));
        tx_header.setText(getResources().getString(R.string.edit_profile));
        /*Setlistner activity*/
        setOnClickLisner();

        /*Getting data*/
        getIntentData();
        Utility.hideSoftKeyboard(this);

    }


    /**
     * The camera was started without an output file, so the "data" extra holds only a small
     * thumbnail bitmap. It is inserted into MediaStore, and the path read back from there is what
     * the save step uploads.
     */
    private void onCaptureImageResult(Intent data) {
        bm = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        final File file = new File(getFilesDir().getPath(), System.currentTimeMillis() + ".jpg");
        tempUri = getImageUri(getApplicationContext(), bm);
        captureCameraPath = getRealPathFromURI(tempUri);
        System.out.println("file_path..." + getRealPathFromURI(tempUri));
        im_profile.setVisibility(View.VISIBLE);
        ll_profile.setVisibility(View.GONE);
        im_profile.setImageBitmap(bm);
    }

    /*gallery function*/
    private void onSelectFromGalleryResult(Intent data) {
        bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                tempUri = getImageUri(getApplicationContext(), bm);
                captureCameraPath = getRealPathFromURI(tempUri);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (bm != null) {
            im_profile.setImageBitmap(bm);
            im_profile.setVisibility(View.VISIBLE);
            ll_profile.setVisibility(View.GONE);

        }
    }

    private void picGalleryImages() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, REQUEST_GALLERY_IMAGES);
    }

    /*set on click listner*/
    private void setOnClickLisner() {
        tx_clear.setOnClickListener(this);
        im_back.setOnClickListener(this);
        linear_teacher.setOnClickListener(this);
        linear_student.setOnClickListener(this);
        tx_change_password.setOnClickListener(this);
        tx_change_board.setOnClickListener(this);
        rr_medium.setOnClickListener(this);
        rr_class.setOnClickListener(this);
        im_profile.setOnClickListener(this);
        linear_student.setBackgroundColor(Color.parseColor("#228FFF"));
    }

    /**
     * Shows a progress dialog and enqueues the multipart update asynchronously. On HTTP 200 with
     * success it returns result code 3 with keyCheck "2", saves tempUri and finishes. A 401 logs
     * the user out, and any other status only closes the dialog. A network failure shows the
     * generic error snackbar.
     */
    private void updateUserProfile(final String header, final MultipartBody.Part imagePaths, final RequestBody boardId, final RequestBody mediumId, final RequestBody classId,final RequestBody type,final RequestBody userName,final RequestBody mobileNumber) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        apiInterface.updateUserProfile(header,imagePaths,boardId,mediumId,classId, type,userName,mobileNumber).enqueue(new Callback<RfUpdateProfile>() {
            @Override
            public void onResponse(Call<RfUpdateProfile> call, Response<RfUpdateProfile> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // The body is only read in the HTTP 200 branch.
                final RfUpdateProfile resultUpdate = response.body();
                int  statusCode = response.code();
                switch (statusCode) {
                    case HttpURLConnection.HTTP_OK:
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        Logging.d("resultUpdate ", " " + new Gson().toJson(resultUpdate));
                        if (resultUpdate.getSuccess()) {
                            AnalyticsUtil.getInstance().
                                    trackEvent(screenEvent, "Profile Save Button", "Success");
                            Intent in = new Intent();
                            in.putExtra("keyCheck", "2");

                            // Result code 3 with keyCheck "2" means saved; the back button uses
                            // the same code with keyCheck "3".
                            setResult(3, in);
                            if (tempUri != null) {
                                preference.setUriProfileImage(tempUri.toString());
                                preference.save(EditProfileActvitiy.this);
                            }
                            finish();
                        } else {
                            AnalyticsUtil.getInstance().
                                    trackEvent(screenEvent, "Profile Save Button", "Failure");
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        Utility.logout(EditProfileActvitiy.this);
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onFailure(Call<RfUpdateProfile> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                AnalyticsUtil.getInstance().
                        trackEvent(screenEvent, "Profile Edit Back",null);
                // keyCheck "3" tells the caller the screen was left without saving.
                Intent intent = new Intent();
                intent.putExtra("keyCheck", "3");
                setResult(3, intent);
                finish();
                break;
            case R.id.im_profile:
                AnalyticsUtil.getInstance().
                        trackEvent(screenEvent, "Profile Update Image",null);
                // The image sheet opens only after the permission helper reports success; a
                // failure does nothing.
                UnivarsalMethods.askStoragePermission(EditProfileActvitiy.this, false, new OnPermissionCallback() {
                    @Override
                    public void onPermissionFail() {
                    }

                    @Override
                    public void onPermissionSuccess() {
                        DailogImageGallery();
                    }
                });

                break;

            case R.id.linear_student:
                // Role changes are blocked only while the current type is "1" and the extra did
                // not allow it. For example, with type "2" and the flag false, tapping student
                // sets type to "1", and every later tap on either tab shows the toast.
                if(type.equals("1")) {
                    if(!allowStudentToChangeClass) {
                        Toast.makeText(this,"Contact to your admin to change identity.",Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                AnalyticsUtil.getInstance().
                        trackEvent(screenEvent, "Profile Change Status","Student");
                linear_student.setBackgroundColor(Color.parseColor("#228FFF"));
                linear_teacher.setBackgroundColor(Color.TRANSPARENT);
                tx_student.setTextColor(Color.WHITE);
                tx_teacher.setTextColor(ContextCompat.getColor(EditProfileActvitiy.this, R.color.tv_tab_selected_color));
                type = "1";
                break;
            case R.id.linear_teacher:
                if(type.equals("1")) {
                    if(!allowStudentToChangeClass){
                        Toast.makeText(this,"Contact to your admin to change identity.",Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                AnalyticsUtil.getInstance().
                        trackEvent(screenEvent, "Profile Change Status","Teacher");
                linear_teacher.setBackgroundColor(Color.parseColor("#228FFF"));
                linear_student.setBackgroundColor(Color.TRANSPARENT);
                tx_student.setTextColor(getResources().getColor(R.color.tv_tab_selected_color));
                tx_teacher.setTextColor(getResources().getColor(R.color.white));
                type = "2";
                break;

            case R.id.tx_change_board:

                AnalyticsUtil.getInstance().
                        trackEvent(screenEvent, "Change Board Class", null);

                // The "editprofile" extra is passed to the board chooser; its result comes back
                // under code 3, which reloads the labels from Preference.
                Intent intent3=new Intent(this, ChooseBoardActivity.class);
                intent3.putExtra("editprofile","1");
                startActivityForResult(intent3,REQUESTCHANGE_BOARED);
                break;

            case R.id.tx_change_password:
                AnalyticsUtil.getInstance().
                        trackEvent(screenEvent, "Profile Change Password", null);
                Intent intent1 = new Intent(this, ChnagePasswordActivity.class);
                startActivityForResult(intent1, REQUESTCHANGE_PASSWORD);
                break;
            case R.id.tx_clear:
                // The image is sent in a part named feedImage, built from captureCameraPath, and
                // kept in body for a possible retry.
                if (checkValidation()) {
                    try {
                        Utility.hideSoftKeyboard(this);
                        if (captureCameraPath.length() > 0) {
                            final File file3 = new File(captureCameraPath);
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
                             body = MultipartBody.Part.createFormData("feedImage", file3.getName(), requestFile);
                        } else {
                            captureCameraPath="";
                            final File file3 = new File(captureCameraPath);
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
                            body = MultipartBody.Part.createFormData("feedImage", file3.getName(), requestFile);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Board, medium and class ids come from Preference, the same store
                    // onActivityResult reads after a board change, not from the labels on screen.
                    boardId = preference.getBoardId();
                    mediumId = preference.getMediumId();
                    classId = preference.getClassId();
                    userName = editUserName.getText().toString();
                    mobilNumber = editPhone.getText().toString();
                    // Each value goes as a text/plain part; the raw strings stay in fields so
                    // onRetryClick can rebuild these parts.
                    final RequestBody boardName = RequestBody.create(MediaType.parse("text/plain"), boardId);
                    final RequestBody mediumName = RequestBody.create(MediaType.parse("text/plain"), mediumId);
                    final RequestBody classsName = RequestBody.create(MediaType.parse("text/plain"), classId);
                    final RequestBody userNameUpdate = RequestBody.create(MediaType.parse("text/plain"), userName);
                    final RequestBody mobileNumber = RequestBody.create(MediaType.parse("text/plain"), mobilNumber);
                    final RequestBody typeName = RequestBody.create(MediaType.parse("text/plain"), type);
                    // When offline, an internet dialog is shown and this activity is registered as
                    // its retry listener, which later calls onRetryClick.
                    if (Utility.checkInternetConnection(EditProfileActvitiy.this)) {
                        updateUserProfile(preference.getHeader(), body, boardName, mediumName, classsName,typeName,userNameUpdate,mobileNumber);
                    } else {
                        Utility.dailogInetrnet(EditProfileActvitiy.this);
                        Utility.setOnRetryClick(this);
                    }


                }
                break;
        }

    }

    /**
     * The layout must be set before initilized because that method looks up views. The shared
     * Firebase controller is created only if no earlier screen created it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        initilized();
        if(SplashActivity.fireBaseDataController==null)
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(this.getApplicationContext());
        SplashActivity.fireBaseDataController.insertDataActivity();
    }


    /**
     * Inserts the bitmap into the shared MediaStore images table under the title "Title" and
     * returns the content URI string that MediaStore gives back, parsed as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
    /**
     * Comes from the "allowStudentToChangeClass" extra in getIntentData and gates the role tabs in
     * onClick.
     */
    public boolean allowStudentToChangeClass=false;
    /**
     * Queries the content resolver for the URI and returns the DATA column of the first row, which
     * is the image's file path; the cursor is closed in every case.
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
     * No output file is attached, which is why onCaptureImageResult reads a thumbnail from the
     * "data" extra.
     */
    public void callCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera, gallery, board or password screen changes
     * nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    onCaptureImageResult(data);
                    break;
                case 2:
                    onSelectFromGalleryResult(data);
                    break;
                // After a board change the labels are reloaded from Preference, then all local
                // database tables are cleared and a stored directory is deleted.
                case 3:
                    tx_board.setText(preference.getBoardName());
                    tx_class.setText(preference.getClassName());
                    tx_medium.setText(preference.getMediumName());
                    DBHelper.getInstance(this).clearAllTableRecord();
                    Utility.deleteOyeExamsDir(getApplicationContext());

                    break;
                case 4:
                    // A keyCheck of "1" from the password screen shows the success snackbar.
                    if (data != null && data.getStringExtra("keyCheck").equals("1")) {
                        Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.change_password_successfully));
                    }
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(disposable != null)
            disposable.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DailogImageGallery();
                }
                return;
            }
        }
    }

    @Override
    public void onRetryClick() {

        final RequestBody boardName = RequestBody.create(MediaType.parse("text/plain"), boardId);
        final RequestBody mediumName = RequestBody.create(MediaType.parse("text/plain"), mediumId);
        final RequestBody classsName = RequestBody.create(MediaType.parse("text/plain"), classId);
        final RequestBody userNameUpdate = RequestBody.create(MediaType.parse("text/plain"), userName);
        final RequestBody mobileNumber = RequestBody.create(MediaType.parse("text/plain"), mobilNumber);
        final RequestBody typeName = RequestBody.create(MediaType.parse("text/plain"), type);
        if (Utility.checkInternetConnection(EditProfileActvitiy.this)) {
            updateUserProfile(preference.getHeader(), body, boardName, mediumName, classsName,typeName,userNameUpdate,mobileNumber);
        }
    }
}
