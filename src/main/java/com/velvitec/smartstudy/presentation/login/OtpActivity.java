/*
 * Runs in two stages on one layout. At first only the OTP field and verify button show; a
 * successful verify locks the OTP field, hides verify and reveals the password fields. Both server
 * calls run on a plain background thread through ServerRepository, whose result is treated as
 * possibly null, and results return through runOnUiThread before any view is touched. The OTP
 * typed in the first stage is read again and sent with the new password.
 */
package com.velvitec.smartstudy.presentation.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.model.SetPassword;
import com.velvitec.smartstudy.repository.pojo.rfotp.RfOtp;
import com.velvitec.smartstudy.repository.pojo.rfverifyotp.RfVerifyOtp;
import com.velvitec.smartstudy.repository.server.ServerRepository;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Utility;

/**
 * Second step of the password reset: checks the OTP sent to the e-mail of the Constant.OTP_EMAIL
 * extra (api/Account/verifyotp), then sets the new password (api/Account/SetPassword) and returns
 * to the login screen.
 */
public class OtpActivity extends AppCompatActivity {

    public EditText etOtp, etNewPassword, etConfirmPassword;
    public Button btnVerify, btnSetPassword;
    private String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        email = getIntent().getStringExtra(Constant.OTP_EMAIL);
        ((TextView) findViewById(R.id.tvOtpSent)).setText(getString(R.string.account_otp_sent, email));
        etOtp = findViewById(R.id.etOtp);
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        btnVerify = findViewById(R.id.btnVerify);
        btnSetPassword = findViewById(R.id.btnSetPassword);
        // Password fields stay hidden until the OTP is verified.
        showPasswordFields(View.GONE);
        btnVerify.setOnClickListener(v -> verifyOtp());
        btnSetPassword.setOnClickListener(v -> setPassword());
    }

    private void showPasswordFields(int visibility) {
        etNewPassword.setVisibility(visibility);
        etConfirmPassword.setVisibility(visibility);
        btnSetPassword.setVisibility(visibility);
    }

    private void verifyOtp() {
        String otp = etOtp.getText().toString().trim();
        // An empty OTP stops here without a request.
        if (otp.isEmpty()) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.account_otp_empty));
            return;
        }
        // The repository call returns its result directly, so it runs off the main thread.
        new Thread(() -> {
            RfVerifyOtp result = new ServerRepository(this).verifyOtp(email, otp);
            runOnUiThread(() -> {
                // Only an explicit TRUE moves on; a null result or a false flag shows the server's
                // message, or the generic one when there is none.
                if (result != null && Boolean.TRUE.equals(result.getSuccess())) {
                    // Disabling the field keeps the verified OTP unchanged for setPassword, which
                    // reads it again.
                    etOtp.setEnabled(false);
                    btnVerify.setVisibility(View.GONE);
                    showPasswordFields(View.VISIBLE);
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), result != null && result.getMessage() != null
                            ? result.getMessage() : getString(R.string.something_wrong));
                }
            });
        }).start();
    }

    private void setPassword() {
        String password = etNewPassword.getText().toString();
        String confirm = etConfirmPassword.getText().toString();
        // Length is checked before the match. Example: "abc12345" (8 characters) passes, "abc1234"
        // (7) is refused.
        if (password.length() < 8) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.plz_enterpassLenht));
        } else if (!password.equals(confirm)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.account_password_mismatch));
        } else {
            // The server receives the e-mail, the verified OTP and both password copies.
            SetPassword model = new SetPassword(email, etOtp.getText().toString().trim(), password, confirm);
            new Thread(() -> {
                RfOtp result = new ServerRepository(this).resetPassword(model);
                runOnUiThread(() -> {
                    if (result != null && Boolean.TRUE.equals(result.getSuccess())) {
                        Toast.makeText(this, R.string.account_password_set, Toast.LENGTH_LONG).show();
                        // Clearing the task drops this screen and everything below it, so back
                        // from login does not return here.
                        startActivity(new Intent(this, LoginActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), result != null && result.getMessage() != null
                                ? result.getMessage() : getString(R.string.something_wrong));
                    }
                });
            }).start();
        }
    }
}
