/*
 * Lets the user crop an image passed in by content URI, runs on-device text recognition on the
 * crop, and hands the crop back to the calling activity only when text was found. Tapping the
 * choose button starts an asynchronous crop. Its callback writes the bitmap to a timestamped JPEG
 * in the cache directory, stores the path in captureCameraPath and then calls getResultText, which
 * reads croppedImage and captureCameraPath and so needs both set first. Every path back to the
 * caller that sets a result uses result code 3. A successful scan carries keyStatus "2", the file
 * URI, the path and retry "3", while the retry button and the dialog's try-again button send only
 * the retry flag the activity was started with.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.utility.Logging;
import com.theartofdev.edmodo.cropper.CropImageView;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextRecognizer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FeedCameraCropActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Points at the most recently initialized instance. The field is static; it is cleared when
     * that instance is destroyed.
     */
    public static FeedCameraCropActivity cameraCropActivity;
    public LinearLayout linearalyout_choose_image, ll_retryButton;
    public ImageView im_back;

    public CropImageView cropImageView;
    public Bitmap croppedImage;
    public Uri tempUri;

    /**
     * Absolute path of the JPEG written by the latest crop; getResultText turns it into a
     * FileProvider URI, so it must be set before that call.
     */
    public String captureCameraPath;
    /**
     * Retry flag copied from the starting intent's retryFlag extra and echoed back on retry; it
     * becomes null when that extra is absent.
     */
    public String retry = "";
    private Toolbar toolbar;

    /**
     * Collects recognized text, each block followed by a newline; as a field it keeps its content
     * across calls within one activity instance.
     */
    private StringBuilder strBuilder = new StringBuilder();
    private Uri message;
    private ImageView mFab;

    /**
     * Recognizes the text in the cropped image and returns the image to the caller,
     * or shows an error dialog when no text was found.
     */
    private void getResultText() {
        // A fresh recognizer is built on each call and released at the end, also when it is not
        // operational; in that case nothing is returned to the caller, no dialog shows and the
        // activity stays open.
        TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();

        if (textRecognizer.isOperational()) {
            Frame frame = new Frame.Builder().setBitmap(croppedImage).build();
            SparseArray<TextBlock> textBlocks = textRecognizer.detect(frame);

            // Blocks are appended in SparseArray index order; for blocks "AB" and "C" the builder
            // holds "AB\nC\n", which the trim below turns into "AB\nC".
            int size = textBlocks.size();
            for (int i = 0; i < size; i++) {
                TextBlock textBlock = textBlocks.valueAt(i);
                strBuilder.append(textBlock.getValue());
                strBuilder.append("\n");
                for (Text text : textBlock.getComponents()) {
                    text.getValue();
                    for (Text text1 : text.getComponents()) {
                        text1.getValue();
                    }
                }
            }

            try {
                // Drops the trailing newline; throws when nothing was recognized, which shows the error dialog
                String result = strBuilder.toString().substring(0, strBuilder.toString().length() - 1);
                Logging.d("ReconizedString", " " + result);

                // After trimming, an empty result neither finishes nor shows the dialog: one block
                // whose value is "" yields "\n", trimmed to "", and the screen simply stays as it
                // is.
                if (result.length() > 0) {

                    final File file = new File(captureCameraPath);
                    // The authority must match a FileProvider declared in the manifest;
                    // getUriForFile throws IllegalArgumentException otherwise, which the catch
                    // below turns into the no-text dialog.
                    Uri imageUri = FileProvider.getUriForFile(this,
                            getPackageName() + ".provider",
                            file);

                    Intent intent = new Intent();
                    intent.putExtra("keyStatus", "2");
                    intent.putExtra("uri", String.valueOf(imageUri));
                    intent.putExtra("filePath", captureCameraPath);
                    intent.putExtra("retry", "3");
                    // Result code 3 is shared with the retry paths; the caller tells them apart by
                    // the extras, here keyStatus "2" and retry "3".
                    setResult(3, intent);
                    finish();
                }

            } catch (Exception e) {
                e.printStackTrace();

                createNetErrorDialog();
            }
        }
        textRecognizer.release();
    }

    private void initilized() {
        im_back = (ImageView) findViewById(R.id.im_back);
        linearalyout_choose_image = (LinearLayout) findViewById(R.id.linearalyout_choose_image);

        ll_retryButton = (LinearLayout) findViewById(R.id.ll_retryButton);

        // The sample_dictionary extra is required, because Uri.parse throws on null and this runs
        // before any listener is attached.
        message = Uri.parse(getIntent().getStringExtra("sample_dictionary"));
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        cropImageView.setImageUriAsync(message);
        cropImageView.setImageResource(R.drawable.ic_camera);

        try {
            retry = getIntent().getStringExtra("retryFlag");
        } catch (Exception e) {
            e.printStackTrace();
        }

        linearalyout_choose_image.setOnClickListener(this);
        im_back.setOnClickListener(this);
        ll_retryButton.setOnClickListener(this);
        cameraCropActivity = this;
    }

    /**
     * Shown when recognition fails; it cannot be dismissed by back or outside taps, so the user
     * must choose between retrying, which returns code 3 with the original retry flag, and
     * cancelling, which finishes without setting a result.
     */
    public void createNetErrorDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(getResources().getString(R.string.no_text_found)).setTitle(getResources().getString(R.string.no_text_detected))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.try_again), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        Intent intent = new Intent();
                        intent.putExtra("retry", retry);
                        setResult(3, intent);
                        finish();
                    }
                })

                .setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                finish();
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialogAndroid = dialogBuilder.create();
        alertDialogAndroid.show();
    }

    /**
     * Writes the bitmap as PNG to one fixed file name in the cache directory, deleting any earlier
     * copy first, and returns its absolute path; each call overwrites the previous image, and IO
     * errors are rethrown unchecked.
     */
    public String getImageUri(Bitmap inImage) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        File mediaStorageDir = new File(getCacheDir().getPath() + File.separator);
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }

        File mediaFile = new File(mediaStorageDir, "title" + ".png");

        try {
            if (mediaFile.exists()) {
                mediaFile.delete();
                File file1 = mediaFile.getCanonicalFile();
                file1.delete();
            }
            FileOutputStream out = new FileOutputStream(mediaFile);
            inImage.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return mediaFile.getAbsolutePath();
    }

    /**
     * Reads the MediaStore DATA column from the first row of a content query; the URI must resolve
     * to a cursor with at least one row for a path to come back.
     */
    public String getRealPathFromURI(Uri contentURI) {
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.linearalyout_choose_image) {

            // The listener is registered on each tap before the crop is requested, so it is in
            // place when getCroppedImageAsync delivers its result.
            cropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
                @Override
                public void onCropImageComplete(CropImageView view, CropImageView.CropResult cropResult) {
                    croppedImage = cropResult.getBitmap();

                    // Naming by current milliseconds gives each crop its own file in the cache
                    // directory instead of overwriting the last one.
                    File croppedFile = new File(getCacheDir().getPath(), System.currentTimeMillis() + ".jpg");

                    try {
                        FileOutputStream fOut = new FileOutputStream(croppedFile);
                        croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        captureCameraPath = croppedFile.getAbsolutePath();

                        // croppedImage and captureCameraPath must both be set before this call,
                        // since getResultText reads both fields.
                        getResultText();

                        fOut.close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            });

            cropImageView.getCroppedImageAsync();

        } else if (v.getId() == R.id.im_back) {
            finish();
        } else if (v.getId() == R.id.ll_retryButton) {
            Intent intent = new Intent();
            intent.putExtra("retry", retry);
            setResult(3, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_crop);

        initilized();

        // Creates the shared controller on SplashActivity when this screen is reached while it is
        // still null, so the call below does not hit a null reference.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's reference when an older instance is
        // destroyed after it.
        if (cameraCropActivity == this) {
            cameraCropActivity = null;
        }
    }
}
