/*
 * login checks the input and the connection, then posts the credentials with this device's id and
 * a false flag. Its callback hands any answer that has an access token to signedIn, which writes
 * the preferences, saves them and replaces the task with the screen SplashActivity.nextScreen
 * picks. The progress dialog cannot be cancelled and is dismissed in both callbacks. The
 * forgot-password and sign-up links only start their screens.
 */
package com.velvitec.smartstudy.presentation.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.presentation.signup.SignUpActivity;
import com.velvitec.smartstudy.repository.pojo.RfLoginError;
import com.velvitec.smartstudy.repository.pojo.rftoken.RfToken;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login screen: user name and password against api/Account/Login. On success it stores the
 * token (as the Authorization header value) and the user's fields (the institute the all-zero
 * Constant.DEFAULT_ID when the answer names none), then routes as the splash does;
 * on failure it shows the server's error_description.
 */
public class LoginActivity extends AppCompatActivity {

    public EditText etUserName, etPassword;
    public Button btnLogin;
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUserName = findViewById(R.id.etUserName);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        btnLogin.setOnClickListener(v -> login());
        TextView tvForgotPassword = findViewById(R.id.tvForgotPassword);
        tvForgotPassword.setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)
                .putExtra("isOnlyLogin", true)));
        TextView tvSignUp = findViewById(R.id.tvSignUp);
        tvSignUp.setOnClickListener(v -> startActivity(new Intent(this, SignUpActivity.class)));
    }

    private void login() {
        // Only the user name is trimmed; the password is sent exactly as typed, spaces included.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Checks run in order and stop at the first failure: empty name, empty password, then no
        // connection.
        if (userName.isEmpty()) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.account_user_name_empty));
        } else if (password.isEmpty()) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.account_password_empty));
        } else if (!Utility.checkInternetConnection(this)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.check_internet));
        } else {
            dialog.setMessage(getString(R.string.pleasewait));
            dialog.setCancelable(false);
            // Not cancelable, so the user cannot tap again while the request runs.
            dialog.show();
            // The same id is sent with the request and stored on success.
            String deviceId = Utility.androidDeveiceID(this);
            RfClient.getRfApi().performToken(deviceId, userName, password, Boolean.FALSE).enqueue(new Callback<RfToken>() {
                @Override
                public void onResponse(Call<RfToken> call, Response<RfToken> response) {
                    dialog.dismiss();
                    RfToken token = response.body();
                    // A body without an access token is handled like an error response.
                    if (token != null && token.getAccessToken() != null) {
                        signedIn(token, deviceId);
                        return;
                    }
                    RfLoginError error = null;
                    try {
                        // On an error status the JSON is in errorBody; a missing body or a parse
                        // failure is caught, leaves error null and shows the generic message.
                        error = new Gson().fromJson(response.errorBody().string(), RfLoginError.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), error != null && error.getErrorDescription() != null
                            ? error.getErrorDescription() : getString(R.string.something_wrong));
                }

                @Override
                public void onFailure(Call<RfToken> call, Throwable t) {
                    dialog.dismiss();
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
                }
            });
        }
    }

    private void signedIn(RfToken token, String deviceId) {
        Preference preference = Preference.getInstance(this);
        // Later requests pass getHeader() unchanged, so a token abc is stored as "Bearer abc".
        preference.setHeader("Bearer " + token.getAccessToken());
        preference.setDeviceID(deviceId);
        preference.setUserId(token.getUserID());
        preference.setUserName(token.getName());
        preference.setEmailId(token.getEmailID());
        preference.setMobile(token.getMobile());
        preference.setBoardId(token.getBoardID());
        preference.setBoardName(token.getBoardName());
        preference.setMediumId(token.getMediumID());
        preference.setClassId(token.getClassID());
        preference.setClassName(token.getClassNameDisp());
        preference.setActvationKey(token.getLicenceKey());
        preference.setActvationDate(token.getActivationDate());
        preference.setUserEndDate(token.getUserEndDateText());
        preference.setPartnerID(token.getInstituteID() != null ? token.getInstituteID() : Constant.DEFAULT_ID);
        // Called once, after every field has been set.
        preference.save(this);
        Intent next = SplashActivity.nextScreen(this);
        // NEW_TASK with CLEAR_TASK drops the login screen and everything below it, so back from
        // the next screen does not return to login.
        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(next);
        finish();
    }
}
