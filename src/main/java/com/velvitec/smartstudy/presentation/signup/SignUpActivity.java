/*
 * Validates the sign-up form on the UI thread, then sends it through ServerRepository.rfSignUp on
 * a background thread and handles the result back on the UI thread. The checks run in a fixed
 * order, and only the first failure is shown, as a snackbar. On success the server's message is
 * shown as a toast and the login screen opens. Otherwise the server's message, or a generic one,
 * is shown and the user stays on the form. The terms link starts TermsWebViewActivity with no URL,
 * so it shows its default page.
 */
package com.velvitec.smartstudy.presentation.signup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.model.SignUpModel;
import com.velvitec.smartstudy.presentation.login.LoginActivity;
import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;
import com.velvitec.smartstudy.repository.pojo.rfsignup.RfSignUp;
import com.velvitec.smartstudy.repository.server.ServerRepository;
import com.velvitec.smartstudy.utility.Utility;

/**
 * Creates an account (api/Account/Signup_New) from name, e-mail, mobile and password, then opens
 * the login screen.
 */
public class SignUpActivity extends AppCompatActivity {

    public EditText etName, etEmail, etMobile, etPassword;
    public Button btnSignUp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        etName = findViewById(R.id.etName);
        etEmail = findViewById(R.id.etEmail);
        etMobile = findViewById(R.id.etMobile);
        etPassword = findViewById(R.id.etPassword);
        btnSignUp = findViewById(R.id.btnSignUp);
        btnSignUp.setOnClickListener(v -> signUp());
        findViewById(R.id.tvTerms).setOnClickListener(v -> startActivity(new Intent(this, TermsWebViewActivity.class)));
        findViewById(R.id.tvLogin).setOnClickListener(v -> openLogin());
    }

    private void signUp() {
        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces count toward its length and
        // are sent as typed.
        String password = etPassword.getText().toString();
        // Checks run in the order name, e-mail, phone, password. For example, an empty name with a
        // bad e-mail reports only name_empty. A password of 7 characters fails and one of 8
        // passes.
        String error = name.isEmpty() ? getString(R.string.name_empty)
                : !Utility.isEmailValid(email) ? getString(R.string.email_invalid)
                : !Patterns.PHONE.matcher(mobile).matches() ? getString(R.string.phone_invalid)
                : password.length() < 8 ? getString(R.string.plz_enterpassLenht) : null;
        if (error != null) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), error);
            return;
        }
        SignUpModel model = new SignUpModel(name, email, mobile, password);
        // The network call runs off the main thread. The result goes back through runOnUiThread
        // because views, snackbars and toasts must be touched there.
        new Thread(() -> {
            RfSignUp result = new ServerRepository(this).rfSignUp(model);
            runOnUiThread(() -> {
                // Boolean.TRUE.equals treats a null success like false, so a reply without the
                // flag is shown as a failure.
                if (result != null && Boolean.TRUE.equals(result.getSuccess())) {
                    Toast.makeText(this, result.getMessage(), Toast.LENGTH_LONG).show();
                    openLogin();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), result != null && result.getMessage() != null
                            ? result.getMessage() : getString(R.string.something_wrong));
                }
            });
        }).start();
    }

    private void openLogin() {
        // CLEAR_TOP reuses a LoginActivity already in the back stack and removes the activities
        // above it; finish() then removes this screen as well.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
