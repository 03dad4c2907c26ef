/*
 * Lets a signed-in user change their password and reports success back to the screen that opened
 * it. onClick validates the three fields in order and, only when all pass, calls changePassword
 * with the auth header stored in Preference. changePassword shows a progress dialog and enqueues a
 * Retrofit call. Its callback dismisses the dialog, logs out on 401, and on 200 either clears the
 * fields and finishes with a result or shows the server's message. Every analytics call is tagged
 * with the same screen label.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.changepassword;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfchangepassword.RfChangepassword;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

public class ChnagePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView im_back;
    private TextView tx_header;
    private Button btnChangepassword;
    private EditText editOldPassword, editNewPassword, editConfirmPassword;
    public Preference preference;
    public Disposable disposable;
    public RfApi apiInterface;
      /**
       * Shared label for the screen view and every tracked event here, so analytics groups them
       * under one screen.
       */
      private String screenEvent = "Change Password Screen";

    /**
     * A new dialog is created on each submit; the callbacks check that it is non-null and still
     * showing before dismissing it.
     */
    public ProgressDialog progressDialog;

    /**
     * Returns as soon as the call is enqueued. Retrofit on Android runs the callback later on the
     * main thread, which is why the callback may touch views, show snackbars and finish the
     * activity.
     */
    private void changePassword(String header, String old_password, String new_password, String confirmpassword) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();
        Call<RfChangepassword> mApi = apiInterface.changePassword(header, old_password, new_password, confirmpassword);
       mApi.enqueue( new Callback<RfChangepassword>() {
            @Override
            public void onResponse(Call<RfChangepassword> call, Response<RfChangepassword> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // body() is null when the HTTP status is not successful, hence the null checks
                // below; any status other than 401 or 200 only dismisses the dialog and shows
                // nothing.
                RfChangepassword rfChangepassword = response.body();
                int statusCode = response.code();
                switch (statusCode) {
                    case 401:
                        Utility.logout(ChnagePasswordActivity.this);
                        break;

                    case 200:
                        // Success needs both a parsed body and a true entry status; for example, a
                        // 200 whose entry status is false is tracked as a failure and shows the
                        // server's messages instead.
                        if (rfChangepassword != null && rfChangepassword.getEntryStatus()) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent,"Profile Change Password Submit",  "Success");
                            editConfirmPassword.setText("");
                            editNewPassword.setText("");
                            editOldPassword.setText("");
                            // The caller started this screen for a result and must match both
                            // RESULT_OK and "keyCheck" = "1" to detect success.
                            Intent intent = new Intent();
                            intent.putExtra("keyCheck", "1");
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent,"Profile Change Password Submit",  "Failure");
                            if (rfChangepassword != null) {
                                Utility.showErrorSnackBar(findViewById(android.R.id.content), rfChangepassword.getMessages());
                            }
                        }
                        break;
                }

            }

            @Override
            public void onFailure(Call<RfChangepassword> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }


    private void initilized() {
        preference = Preference.getInstance(this);
        // The Retrofit service is created once during setup and must exist before the first
        // submit, since changePassword uses it directly.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        btnChangepassword = findViewById(R.id.btnChangepassword);
        editConfirmPassword = findViewById(R.id.editConfirmPassword);
        editOldPassword = findViewById(R.id.editOldPassword);
        editNewPassword = findViewById(R.id.editNewPassword);
        im_back = findViewById(R.id.im_back);
        tx_header = findViewById(R.id.tvTitleHeader);
        tx_header.setText(getResources().getString(R.string.chnage_password));
        im_back.setVisibility(View.VISIBLE);
        onClickLisner();
    }

    private void onClickLisner() {
        im_back.setOnClickListener(this);
        btnChangepassword.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chnage_password);
        // The screen view is tracked before initialization, so it is recorded even before any view
        // is bound.
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        initilized();
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                AnalyticsUtil.getInstance().trackEvent(screenEvent,"Profile Change Password Back",  null);
                finish();
                break;
            case R.id.btnChangepassword:

                // The checks stop at the first one that fails, so at most one snackbar appears per
                // tap. For example, with all fields filled and a 6-character new password, the
                // length check stops it before any request is sent. New and confirm are not
                // compared here; both are sent in the request.
                if (editOldPassword.getText().toString().isEmpty()) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.plz_enterOldpassword));
                } else if (editNewPassword.getText().toString().isEmpty()) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.plz_enterNewpassword));
                } else if (editConfirmPassword.getText().toString().isEmpty()) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.plz_enterConfirmpassword));
                } else if (editConfirmPassword.getText().toString().isEmpty()) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.plz_enterConfirmpassword));
                } else if (editNewPassword.getText().toString().length()<8) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.plz_enterpassLenht));
                }
                else if (editConfirmPassword.getText().toString().length()<8) {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.plz_enterpassLenht));
                } else {
                    changePassword(preference.getHeader(), editOldPassword.getText().toString(), editNewPassword.getText().toString(), editConfirmPassword.getText().toString());
                }

                // Runs after every submit tap, whether validation passed or not.
                Utility.hideSoftKeyboard(this);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes a pending subscription when the screen leaves the foreground; the null check
        // covers the case where none was ever set.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
