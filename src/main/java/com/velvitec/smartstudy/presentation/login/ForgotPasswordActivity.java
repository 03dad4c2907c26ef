/*
 * Lets a user request a one-time password by entering an email address and a phone number.
 * onCreate builds the Retrofit service and wires the views. A tap on the OTP button runs
 * checkValidation, then a connectivity check, then sendOtp. On success sendOtp opens OtpActivity
 * with both values and finishes this screen. When there is no connection, a retry dialog calls
 * back into onRetryClick, which sends again. The two text watchers clear the error icons that
 * validation puts on the fields.
 */
package com.velvitec.smartstudy.presentation.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.signup.SignUpActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfotp.RfOtp;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.disposables.Disposable;
import retrofit2.Call;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {

    public RfApi apiInterface;
    private Disposable disposable;
    private Button btnOtp;
    private EditText etEmail, etPhone;
    /**
     * Progress dialog created once in initUi, shown by sendOtp and dismissed by whichever Retrofit
     * callback runs.
     */
    private ProgressDialog dialog;


    private String screenEvent = "Forgot Password Screen";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        // The service must exist before any button tap, because sendOtp uses it directly with no
        // null check.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);

        initHeader();
        initUi();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error is shown at a
     * time. For example, an empty email with a bad phone reports only the email. Any exception
     * shows the internet dialog and returns false, so no request is sent.
     */
    private boolean checkValidation() {
        boolean valid = true;
        try {
            String email = etEmail.getText().toString();
            String number = etPhone.getText().toString();

            Utility.hideSoftKeyboard(this);

            if (email.isEmpty()) {
                etEmail.requestFocus();
                etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content),
                        getResources().getString(R.string.email_empty));
                valid = false;
            } else if (!Utility.isEmailValid(email)) {
                etEmail.requestFocus();
                etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content),
                        getResources().getString(R.string.email_invalid));
                valid = false;
            } else if (number.isEmpty()) {
                etPhone.requestFocus();
                etPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content),
                        getResources().getString(R.string.phone_empty));

                valid = false;
            } else if (!Patterns.PHONE.matcher(number).matches()) {
                etPhone.requestFocus();
                etPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content),
                        getResources().getString(R.string.phone_invalid));
                valid = false;
            } else {
                Utility.hideSoftKeyboard(this);
            }
            return valid;
        } catch (Exception e) {
            e.printStackTrace();
            showAlertInternet();
            return false;
        }
    }

    private void initHeader() {

        TextView tvHeader = findViewById(R.id.tv_header);
        ImageView ivBack = findViewById(R.id.imgBack);

        // The header shows the sign-up text and works as a link to SignUpActivity rather than as a
        // title.
        tvHeader.setText(getResources().getString(R.string.txt_signup));

        ivBack.setVisibility(View.VISIBLE);

        // INVISIBLE hides the sign-up link in login-only mode but keeps its space in the layout.
        if (getIntent().getBooleanExtra("isOnlyLogin", false)) {
            tvHeader.setVisibility(View.INVISIBLE);
        } else {
            tvHeader.setVisibility(View.VISIBLE);
        }
        ivBack.setOnClickListener(v -> {
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Forgot Password Back", null);
            onBackPressed();
        });
        tvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Direct Signup Forgot Password Screen", null);
                Intent intent1 = new Intent(ForgotPasswordActivity.this, SignUpActivity.class);
                startActivity(intent1);
                // Finishing means Back from sign-up does not return to this screen.
                finish();
            }
        });

    }

    private void initUi() {
        btnOtp = findViewById(R.id.btnOtp);
        etEmail = findViewById(R.id.etEmail);
        etPhone = findViewById(R.id.etPhone);
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        btnOtp.setOnClickListener(this);


        // The watchers remove the error icon as soon as the user edits a field, so a stale marker
        // does not stay after a correction.
        etEmail.addTextChangedListener(emailTextWatcher);
        etPhone.addTextChangedListener(phoneTextWatcher);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }
    }
    private TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passing zero for all four sides clears every compound drawable, including the error
            // icon set by checkValidation.
            etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The dialog is made non-cancelable so the user cannot submit again while the request is
     * pending. The institute code stored in Preference is sent along with the email and phone.
     * Retrofit delivers the callbacks on the main thread, so they can touch views directly.
     */
    private void sendOtp(String email, String phone) {
        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);
        apiInterface.sendOtp(email, phone, Preference.getInstance(this).getInstituteCode())
                .enqueue(new Callback<RfOtp>() {
                    @Override
                    public void onResponse(Call<RfOtp> call, Response<RfOtp> response) {
                        // The body is null for a non-2xx response, which leads to the generic
                        // error message below.
                        RfOtp rfOtp = response.body();

                        // The dialog is dismissed before branching, so both success and
                        // server-side failure leave the screen usable.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        if (rfOtp != null && rfOtp.getSuccess()) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Request OTP", "Success");
                            Intent intent = new Intent(ForgotPasswordActivity.this, OtpActivity.class);
                            // The login-only flag is passed on so the OTP screen runs in the same
                            // mode as this one.
                            intent.putExtra("isOnlyLogin", getIntent().getBooleanExtra("isOnlyLogin", false));
                            intent.putExtra(Constant.OTP_EMAIL, email);
                            intent.putExtra(Constant.OTP_PHONE, phone);
                            startActivity(intent);
                            // This screen is finished so Back from the OTP screen does not return
                            // to the request form.
                            finish();
                        } else {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Request OTP", "Failure");
                            // A server message is preferred, and the fixed text is used only when
                            // the body or its message is missing.
                            if (rfOtp != null && rfOtp.getMessage() != null) {
                                Utility.showErrorSnackBar(findViewById(android.R.id.content), rfOtp.getMessage());
                            } else {
                                Utility.showErrorSnackBar(findViewById(android.R.id.content), "Something went wrong!");

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RfOtp> call, Throwable t) {
                        call.cancel();

                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Network and parsing failures share the generic message and are not
                        // reported to analytics.
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Something went wrong!");

                    }

                });
    }

    private void showAlertInternet() {
        // Registers this activity as the retry listener, so the dialog's retry button reaches
        // onRetryClick.
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnOtp:
                // Validation runs before the connectivity check, so input errors are reported even
                // when offline.
                if (checkValidation()) {
                    if (Utility.checkInternetConnection(this)) {
                        sendOtp(etEmail.getText().toString(), etPhone.getText().toString());
                    } else {
                        showAlertInternet();
                    }
                }
                break;
        }

    }

    @Override
    public void onRetryClick() {
        // Retry reads the current field values without validating them again, and does nothing if
        // the device is still offline.
        if (Utility.checkInternetConnection(this)) {
            sendOtp(etEmail.getText().toString(), etPhone.getText().toString());
        }
    }

}
