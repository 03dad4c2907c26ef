/*
 * Shows one image, loaded from the "url" string extra of the launching intent, in a Fresco drawee
 * view, with a non-cancelable progress dialog covering the load. initilized wires the back button
 * and builds a drawee controller whose listener closes the dialog when the final image is set or
 * the load fails. onDestroy also closes the dialog, so it does not outlive the activity. onCreate
 * records activity through the static controller held on SplashActivity, creating that controller
 * first if it is absent.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.ImageInfo;

public class ZoomingImageActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView im_back;
    public String urlString ;
    private SimpleDraweeView imageView;
    public Bitmap theBitmap;
    public ProgressDialog progressDialog;

    /**
     * Must run after setContentView because it looks up views. With no extras, nothing is loaded
     * and no dialog is shown.
     */
    private void initilized(){
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        imageView = (SimpleDraweeView) findViewById(R.id.im_SimpleDraweeView) ;
        im_back = (ImageView)findViewById(R.id.im_back);
        im_back.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            urlString  =  extras.getString("url");
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);

            // Both callbacks dismiss the dialog, so it closes on success and on failure alike; the
            // isShowing check skips a dialog that is already gone.
            BaseControllerListener<ImageInfo> controllerListener =
                    new BaseControllerListener<ImageInfo>() {
                        @Override public void onFailure(String id, Throwable throwable) {
                            if (progressDialog != null&&progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFinalImageSet(
                                String id,
                                @Nullable ImageInfo imageInfo,
                                @Nullable Animatable animatable) {
                            if (progressDialog != null&&progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                        }
                    };
            // Auto-play lets an animated image start as soon as the controller sets it.
            DraweeController controller =  Fresco.newDraweeControllerBuilder()
                    .setUri(urlString )
                    .setAutoPlayAnimations(true)
                    .setControllerListener(controllerListener)
                    .build();
            imageView.setController(controller);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.im_back:
                finish();
                break;
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_zoom_image);
        initilized();
        // The shared static controller is created here if no earlier screen set it, so the insert
        // call below has an instance.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from being left attached to a
        // finished window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
