/*
 * Bundles helpers for a question screen: PermissionX permission requests, like and dislike bottom
 * sheets, Retrofit calls that mark or unmark favourites and post cautions, capture of a view as an
 * image for sharing, password checking and a delayed rating toast. An instance is bound to one
 * Activity, which the constructor also casts to onResponse, so that Activity must implement the
 * interface. The sheets and the enqueued Retrofit callbacks return nothing; they report through
 * that listener instead. The like and dislike sheets open each other, dismissing the current sheet
 * first. The two permission helpers and isValidPassword are static and need no instance.
 */
package com.velvitec.smartstudy.utility;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Callback;
import retrofit2.Call;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import com.permissionx.guolindev.PermissionX;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnivarsalMethods {
    /**
     * Static, so this one CompositeDisposable is shared by every instance and lives beyond any
     * single Activity.
     */
    public static Disposable disposable = new CompositeDisposable();
    /**
     * The same object as activity, seen through the callback interface; every network result and
     * sheet action in this class is reported here.
     */
    private onResponse listener;
    public Activity activity;
    /**
     * Holds the report text last built by the dislike sheet's submit button; each tap overwrites
     * it before it is passed to onItemCaution.
     */
    public String message = "";
    public Preference preference;
    public RfApi apiInterface;

    /**
     * Callbacks the host Activity implements. Of these, this class itself calls only
     * onNextFavourite, onNextUnFavourite, onNextCaution, onItemCaution and onItemShareClick; the
     * sheet-based ones also receive the sheet so the receiver can dismiss it.
     */
    public interface onResponse {
        void onNextFavourite(RfFavourite rfFavourite, int pos);

        void onNextUnFavourite(RfFavourite rfFavourite, int pos);

        void onNextCaution(RfCaution rfCaution);

        void onItemFavouriteClick(View view, int pos, CheckBox checkBox);

        void onItemCaution(View view, int pos, String message, BottomSheetDialog bottomSheetDialog);

        void onItemShareClick(View view, int pos, String app, BottomSheetDialog bottomSheetDialog);

        void onSeeAnswerClick(View view, int position);
    }

    /**
     * Throws ClassCastException at construction if the Activity does not implement onResponse. The
     * Retrofit RfApi and the Preference instance (used for the user name in share text) are
     * created once here and reused by every call.
     */
    public UnivarsalMethods(Activity activity) {
        this.activity = activity;
        listener = (onResponse) activity;
        apiInterface = ApiClient.getClient().create(RfApi.class);
        preference = Preference.getInstance(this.activity);
    }

    /**
     * On API 33 and above POST_NOTIFICATIONS is a runtime permission, so it is requested through
     * PermissionX with explain and settings dialogs; below 33 there is nothing to ask and success
     * is reported at once.
     */
    public static void askNotificationPermission(FragmentActivity activity, OnPermissionCallback onPermissionCallback) {
        List<String> mInitialPermissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mInitialPermissionList.add(Manifest.permission.POST_NOTIFICATIONS);
            PermissionX.init(activity).permissions(mInitialPermissionList)
                    .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "You need to accept notification permissions to execute this functionality.", "OK", "Cancel"))
                    .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "You need to give permission by yourself in the settings to execute this functionality.", "OK", "Cancel"))
                    .request((z, grantedList, deniedList) -> {
                        // z is true only when every requested permission was granted; a denial
                        // produces no callback at all, so callers only ever hear about success.
                        if (z) {
                            onPermissionCallback.onPermissionSuccess();
                        }
                    });
        } else {
            onPermissionCallback.onPermissionSuccess();
        }
    }

    /**
     * API 33 and above uses the media-specific read permissions, while older versions use the
     * legacy read and write storage pair. Camera is appended on request; for example on API 30
     * with the flag set, three permissions are asked: read storage, write storage and camera.
     * Unlike the notification helper, this one always goes through PermissionX.
     */
    public static void askStoragePermission(FragmentActivity activity, boolean isNeedCameraPermission, OnPermissionCallback onPermissionCallback) {
        List<String> mInitialPermissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mInitialPermissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            mInitialPermissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            mInitialPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            mInitialPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (isNeedCameraPermission) {
            mInitialPermissionList.add(Manifest.permission.CAMERA);
        }
        PermissionX.init(activity).permissions(mInitialPermissionList)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "You need to accept storage permissions to execute this functionality.", "OK", "Cancel"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "You need to give permission by yourself in the settings to execute this functionality.", "OK", "Cancel"))
                .request((z, grantedList, deniedList) -> {
                    if (z) {
                        onPermissionCallback.onPermissionSuccess();
                    }
                });

    }

    /**
     * Reports the current grant state of both legacy storage permissions without prompting; true
     * only when both are granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The view must already be laid out: a zero width or height makes createBitmap throw
     * IllegalArgumentException. The background is painted first and the view's own drawing goes on
     * top of it, so the copy matches what is on screen.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            // With no background drawable, the bitmap is filled white so areas the view leaves
            // transparent come out white rather than transparent.
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Builds the report sheet with four preset reasons plus a free-text box. The listeners below
     * keep at most one reason checked, and the text box and the reasons exclude each other, so the
     * submit button sees a single choice.
     */
    public void dialogDisLike(int position, View view, ImportantQuestionResponse.ImportantQuestion item) {
        RadioButton cbImgNotAvail, cbQWrong, irrAnswerButton;
        EditText etReport;
        Button btShareFeedback;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.bottom_dialog_info_dislike);
        ImageView imgInfo = dialog.findViewById(R.id.imgInfo);
        imgInfo.setVisibility(View.GONE);
        ImageView imgLike = dialog.findViewById(R.id.imgLike);

        RelativeLayout relativeLayoutOne = dialog.findViewById(R.id.relativeLayoutOne);
        RelativeLayout relativeLayoutTwo = dialog.findViewById(R.id.relativeLayoutTwo);
        RelativeLayout relativeLayoutThree = dialog.findViewById(R.id.relativeLayoutThree);
        RelativeLayout relativeLayoutFour = dialog.findViewById(R.id.relativeLayoutFour);
        RelativeLayout relativeLayoutTwoLike = dialog.findViewById(R.id.relativeLike);
        RelativeLayout relativeLayoutComment = dialog.findViewById(R.id.relativeLayout);
        RelativeLayout relativeLayoutOError = dialog.findViewById(R.id.relativeLayoutOError);

        btShareFeedback = dialog.findViewById(R.id.btShareFeedback);
        LinearLayout linearOther = dialog.findViewById(R.id.linearOther);

        etReport = dialog.findViewById(R.id.etReport);
        cbQWrong = dialog.findViewById(R.id.cbQWrong);
        RadioButton cbAnsWrong = dialog.findViewById(R.id.cbAnsWrong);
        irrAnswerButton = dialog.findViewById(R.id.cbIrrAnswer);
        cbImgNotAvail = dialog.findViewById(R.id.cbImgNotAvail);

        // Each reason listener acts only on isChecked true. Unchecking the other buttons fires
        // their listeners with false, which do nothing, so there is no loop; clearing the text
        // fires the TextWatcher, which does nothing on an empty box.
        CompoundButton.OnCheckedChangeListener cbQ = (buttonView, isChecked) -> {
            if (isChecked) {
                cbQWrong.setChecked(true);
                cbAnsWrong.setChecked(false);
                irrAnswerButton.setChecked(false);
                cbImgNotAvail.setChecked(false);
                etReport.setText("");
            }
        };
        cbQWrong.setOnCheckedChangeListener(cbQ);

        // The answer, irrelevant and image reasons also hide the "other error" panel; the
        // question-wrong reason leaves it as it is.
        CompoundButton.OnCheckedChangeListener cbAns = (buttonView, isChecked) -> {
            if (isChecked) {
                cbAnsWrong.setChecked(true);
                cbQWrong.setChecked(false);
                irrAnswerButton.setChecked(false);
                cbImgNotAvail.setChecked(false);
                etReport.setText("");
                relativeLayoutOError.setVisibility(View.GONE);
            }
        };
        cbAnsWrong.setOnCheckedChangeListener(cbAns);

        CompoundButton.OnCheckedChangeListener cbIrr = (buttonView, isChecked) -> {
            if (isChecked) {
                irrAnswerButton.setChecked(true);
                cbQWrong.setChecked(false);
                cbAnsWrong.setChecked(false);
                cbImgNotAvail.setChecked(false);
                etReport.setText("");
                relativeLayoutOError.setVisibility(View.GONE);
            }
        };
        irrAnswerButton.setOnCheckedChangeListener(cbIrr);

        CompoundButton.OnCheckedChangeListener cbImg = (buttonView, isChecked) -> {
            if (isChecked) {
                cbImgNotAvail.setChecked(true);
                cbQWrong.setChecked(false);
                cbAnsWrong.setChecked(false);
                irrAnswerButton.setChecked(false);
                etReport.setText("");
                relativeLayoutOError.setVisibility(View.GONE);
            }
        };
        cbImgNotAvail.setOnCheckedChangeListener(cbImg);


        // Each row forwards taps to its radio button's performClick, so tapping anywhere in the
        // row runs the same checked-change listener as tapping the button.
        relativeLayoutOne.setOnClickListener(v1 -> cbQWrong.performClick());

        relativeLayoutTwo.setOnClickListener(v1 -> cbAnsWrong.performClick());

        relativeLayoutThree.setOnClickListener(v1 -> irrAnswerButton.performClick());

        relativeLayoutFour.setOnClickListener(v1 -> cbImgNotAvail.performClick());

        relativeLayoutComment.setVisibility(View.GONE);

        // The current sheet is dismissed before the like sheet opens, so only one sheet is shown
        // at a time.
        relativeLayoutTwoLike.setOnClickListener(v12 -> {
            dialog.dismiss();
            dialogLike(position, view, item);
        });


        TextWatcher textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Any non-empty text unchecks all four reasons, just as checking a reason clears the
            // text. For example, picking "Answer is wrong" and then typing "x" leaves no reason
            // checked and the report becomes "x".
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (etReport.length() != 0) {
                    cbImgNotAvail.setChecked(false);
                    cbQWrong.setChecked(false);
                    cbAnsWrong.setChecked(false);
                    irrAnswerButton.setChecked(false);
                }
            }
        };
        etReport.addTextChangedListener(textWatcher);

        btShareFeedback.setOnClickListener(view1 -> {
            // Checks run in a fixed order: answer, image, irrelevant, question, then free text.
            // Because the listeners keep at most one of these set, normally exactly one branch
            // matches.
            if (cbAnsWrong.isChecked() || cbImgNotAvail.isChecked() || irrAnswerButton.isChecked() || cbQWrong.isChecked() || !etReport.getText().toString().isEmpty()) {
                if (cbAnsWrong.isChecked()) {
                    message = "Answer is wrong";
                } else if (cbImgNotAvail.isChecked()) {
                    message = "Images not available";
                } else if (irrAnswerButton.isChecked()) {
                    message = "Irrelevant Answer";
                } else if (cbQWrong.isChecked()) {
                    message = "Question is wrong";
                } else if (!etReport.getText().toString().isEmpty()) {
                    message = etReport.getText().toString();
                }
                if (listener != null) {
                    listener.onItemCaution(view, position, message, dialog);
                }
            } else {
                // With nothing chosen, the not_empty string is sent through the same callback. In
                // both branches the sheet stays open here; dismissing it is left to whoever
                // handles onItemCaution.
                message = activity.getResources().getString(R.string.not_empty);
                if (listener != null) {
                    listener.onItemCaution(view, position, message, dialog);
                }
            }
        });

        // The "other" row reveals the error panel; it is hidden again when the answer, irrelevant
        // or image reason is checked.
        linearOther.setOnClickListener(view13 -> relativeLayoutOError.setVisibility(View.VISIBLE));

        // Shown only after every listener is attached, so no tap can reach an unwired control.
        dialog.show();
    }

    /**
     * Builds the like sheet: three share icons forward a fixed app package name to
     * onItemShareClick with the sheet, the "more" icon shares a text invitation directly, the rate
     * row opens the store listing, and the dislike row swaps to the report sheet.
     */
    public void dialogLike(int position, View view, ImportantQuestionResponse.ImportantQuestion item) {
        BottomSheetDialog dialogLike = new BottomSheetDialog(activity);
        dialogLike.setContentView(R.layout.bottom_dialog_info_like);
        RelativeLayout relativeLayoutRateUs = dialogLike.findViewById(R.id.relativeLayoutRateUs);
        RelativeLayout relativeLayoutComment = dialogLike.findViewById(R.id.relativeLayout);
        RelativeLayout relativeLayoutDislike = dialogLike.findViewById(R.id.relativeDisLike);
        ImageView imgUnLike = dialogLike.findViewById(R.id.imgUnLike);
        ImageView imgMore = dialogLike.findViewById(R.id.imgMore);
        ImageView imgWhatsApp = dialogLike.findViewById(R.id.imgWhatsApp);
        ImageView imgFb = dialogLike.findViewById(R.id.imgFb);
        ImageView imgTwitter = dialogLike.findViewById(R.id.imgTwitter);
        ImageView imgInfo = dialogLike.findViewById(R.id.imgInfo);
        imgInfo.setVisibility(View.GONE);

        // Every share icon logs the same analytics event before forwarding; only the package
        // string passed to the listener differs between them.
        imgWhatsApp.setOnClickListener(view1 -> {
            AnalyticsUtil.getInstance().trackEvent("Share", "IQ Question Share", "");
            if (listener != null) {
                listener.onItemShareClick(view, position, "com.whatsapp", dialogLike);
            }
        });
        imgFb.setOnClickListener(view1 -> {
            AnalyticsUtil.getInstance().trackEvent("Share", "IQ Question Share", "");
            if (listener != null) {
                listener.onItemShareClick(view, position, "com.facebook.katana", dialogLike);
            }
        });
        imgTwitter.setOnClickListener(view1 -> {
            AnalyticsUtil.getInstance().trackEvent("Share", "IQ Question Share", "");
            if (listener != null) {
                listener.onItemShareClick(view, position, "com.twitter.android", dialogLike);
            }
        });
        relativeLayoutComment.setVisibility(View.GONE);
        relativeLayoutRateUs.setOnClickListener(v12 -> {
            // The market scheme opens the store app; when no app handles it, startActivity throws
            // ActivityNotFoundException and the same listing is opened over http instead. The
            // rating toast is scheduled on either path.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(goToMarket);
                showToast(activity);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                showToast(activity);
            }
        });
        // Mirror of the like link in dialogDisLike: dismiss this sheet, then open the other.
        relativeLayoutDislike.setOnClickListener(view12 -> {
            dialogLike.dismiss();
            dialogDisLike(position, view, item);
        });


        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent("Share", "IQ Question Share", "");
                // Text-only invitation made of a greeting, the app name from resources,
                // Constant.playStoreUrl and the stored user name; no image is attached on this
                // path.
                String text = "Hi,\n" + "This is an important question I found on " + activity.getResources().getString(R.string.app_name) + "" +
                        "  app.\nDownload the app and see most important questions for upcoming exam.\n "
                        + Constant.playStoreUrl + "\n\n" +
                        " Thanks\n" +
                        preference.getUserName();
                Utility.shareByOyeExam(activity, text);
            }
        });
        dialogLike.show();
    }

    /**
     * Asynchronous: the method returns at once and the result arrives in the callback. On a
     * network failure the listener is not called and only a "Failed" event is logged. On any HTTP
     * response, body() is null for a non-2xx status and that null is passed to onNextFavourite as
     * is.
     */
    public void markFavourite(String user_id, String question_id, int release, int position) {
        apiInterface.markFavorite(user_id, question_id, release).enqueue(new Callback<RfFavourite>() {
            @Override
            public void onFailure(Call<RfFavourite> call, Throwable t) {
                call.cancel();
                AnalyticsUtil.getInstance().trackEvent("Fav", "IQ Question Fav", "Failed");
            }

            @Override
            public void onResponse(Call<RfFavourite> call, Response<RfFavourite> response) {
                RfFavourite body = response.body();
                // Runs on every HTTP response, successful or not, and before the listener is told.
                FireBaseDataController.getInstance(activity).isExist("favorite_mark");
                listener.onNextFavourite(body, position);
                AnalyticsUtil.getInstance().trackEvent("Fav", "IQ Question Fav", "Success");
            }
        });
    }

    /**
     * The sheet is closed on both outcomes: a failure dismisses it and shows an error snackbar on
     * the content root, and a response passes the body, which is null for a non-2xx status, to
     * onNextCaution before dismissing.
     */
    public void postCaution(String question_id, CautionModel cautionModel, BottomSheetDialog bottomSheetDialog) {
        apiInterface.postCaution(question_id, cautionModel).enqueue(new Callback<RfCaution>() {
            @Override
            public void onFailure(Call<RfCaution> call, Throwable t) {
                call.cancel();
                bottomSheetDialog.dismiss();
                Utility.showErrorSnackBar(activity.findViewById(android.R.id.content),
                        activity.getResources().getString(R.string.something_wrong));
            }

            @Override
            public void onResponse(Call<RfCaution> call, Response<RfCaution> response) {
                RfCaution body = response.body();
                listener.onNextCaution(body);
                bottomSheetDialog.dismiss();
            }
        });
    }

    private File saveBitMap(Context context, View view) {
        File pictureFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Logicchip");
        if (!pictureFileDir.exists()) {
            pictureFileDir.mkdirs();
            return null;
        }
        // The current time in milliseconds names the file, so a value such as 12345 gives
        // 12345.jpg in the Logicchip folder.
        String timeStamp = System.currentTimeMillis() + "";
        String photoPath = pictureFileDir.getPath() + File.separator + timeStamp + ".jpg";
        File pictureFile = new File(photoPath);
        Bitmap bitmap = getBitmapFromView(view);
        try {
            pictureFile.createNewFile();
            FileOutputStream oStream = new FileOutputStream(pictureFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
            oStream.flush();
            oStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Registers the new file with the media store so gallery apps can list it.
        scanGallery(context, pictureFile.getAbsolutePath());
        return pictureFile;
    }

    /**
     * The completion listener is empty, so the scan runs without waiting for a result; any
     * exception from starting it is only logged.
     */
    private void scanGallery(Context cntx, String path) {
        try {
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures the view, turns it into a shareable Uri and opens a chooser carrying both the image
     * and msg. Below Android Q the PNG is written to a hidden folder and shared as a file Uri;
     * from Q on the bitmap is inserted into MediaStore and the returned content Uri is shared. Any
     * exception is logged and no chooser appears.
     */
    public void shareClick(Activity activity, View view, String msg) {
        Bitmap bitmap = getBitmapFromView(view);
        try {
            // Default VM policy so that a file:// Uri can be shared below
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // Seconds, not milliseconds: 1500 ms gives "1", so two shares within one second
            // produce the same file name on the legacy path and the second overwrites the first.
            String millisInString = String.valueOf(System.currentTimeMillis() / 1000L);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String fName = "share_image_" + millisInString + ".png";
                File root = Environment.getExternalStorageDirectory();
                File cachePath = new File(root, ".sharedimages");
                // The leading dot in ".sharedimages" makes it a hidden directory at the root of
                // external storage.
                if (!cachePath.exists()) {
                    cachePath.mkdir();
                }
                FileOutputStream outputStream = new FileOutputStream(cachePath + "/share_image_" + millisInString + ".png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
                // Points at the same file just written, because it is built from the same folder
                // and the same seconds string.
                File newFile = new File(cachePath, fName);
                Uri contentUri = Uri.fromFile(newFile);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
                activity.startActivity(Intent.createChooser(shareIntent, "Share"));
            } else {
                String fileName = "share_image_" + millisInString;
                File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
                // imageFile is used only for its name, "share_image_" plus seconds, as the image
                // title; nothing is written to that path directly, since insertImage stores the
                // bitmap through the content resolver.
                Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver()
                        , bitmap, imageFile.getName(), null));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // Lets the receiving app read the content Uri, which it otherwise could not open.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
                activity.startActivity(Intent.createChooser(shareIntent, "Share with"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pattern needs at least one digit, one uppercase letter, one lowercase letter, one of
     * @#$%^&+=!, no whitespace and at least eight characters in all. "Abcdef1!" matches;
     * "abcdef1!" fails for lack of an uppercase letter. A null password makes matcher throw
     * NullPointerException.
     */
    public static boolean isValidPassword(final String password) {
        Pattern pattern;
        Matcher matcher;
        final String PASSWORD_PATTERN =
                "^(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z])(?=.*[@#$%^&+=!])(?=\\S+$).{8,}$";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.matches();
    }


    /**
     * Same flow as markFavourite but without the FireBaseDataController call: a failure only logs,
     * and any HTTP response, including a null body, goes to onNextUnFavourite.
     */
    public void unMarkFavourite(String user_id, String question_id, int release, int position) {
        apiInterface.unMarkFavourite(user_id, question_id, release).enqueue(new Callback<RfFavourite>() {
            @Override
            public void onFailure(Call<RfFavourite> call, Throwable t) {
                call.cancel();
                String defaultId = Constant.DEFAULT_ID;
                AnalyticsUtil.getInstance().trackEvent("UnFav", "IQ Question UnFav", "Failed");
            }

            @Override
            public void onResponse(Call<RfFavourite> call, Response<RfFavourite> response) {
                RfFavourite body = response.body();
                listener.onNextUnFavourite(body, position);
                AnalyticsUtil.getInstance().trackEvent("UnFav", "IQ Question UnFav", "Success");
            }
        });
    }

    // Shows the rating toast on the UI thread two seconds later
    public void showToast(Context context) {
        // Timer runs its task on a background thread; cancelling it inside run ends that thread
        // after the single run. A Toast is shown from the UI thread through runOnUiThread, so a
        // context that is not an Activity shows nothing.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new RatingToastTask());
                }
            }

            class RatingToastTask implements Runnable {
                @Override
                public void run() {
                    // Uses the context captured from showToast to read the rating string and show
                    // a short toast.
                    Toast.makeText(context, context.getResources().getString(R.string.rating), Toast.LENGTH_SHORT).show();
                }
            }
        }, 2000);
    }
}
