/*
 * Runs the sign-up, login, forgot-password and refused-token paths as a user would, under
 * Robolectric, with TestSession's StubServer answering the app's requests. Each test fills and
 * clicks real views, then uses Flow.next to wait until the app asks for the expected screen and to
 * start that screen, because Robolectric only records the intents the app sends.
 * TestSession.waitFor polls until a condition holds, which is how the tests wait for server
 * answers before they check the screen or the saved preferences.
 */
package com.velvitec.smartstudy.presentation.login;

import static com.velvitec.smartstudy.presentation.login.Flow.next;
import com.velvitec.smartstudy.TestSession;
import static com.velvitec.smartstudy.presentation.login.Flow.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.presentation.signup.SignUpActivity;
import com.velvitec.smartstudy.utility.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final StubServer server = TestSession.server();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts at the splash screen and returns the LoginActivity it goes on to, for tests that
     * begin with no one signed in.
     */
    private LoginActivity launch() {
        Flow.start(SplashActivity.class, new Intent(app, SplashActivity.class));
        return next(LoginActivity.class);
    }

    /**
     * Fills both fields and clicks login, then returns the screen the app opens next, which must
     * be of type to.
     */
    private <T extends Activity> T logIn(LoginActivity login, String user, String password, Class<T> to) {
        login.etUserName.setText(user);
        login.etPassword.setText(password);
        login.btnLogin.performClick();
        return next(to);
    }

    @Test
    public void signUpThenLogInAndAWrongPasswordIsRefused() {
        LoginActivity login = launch();
        login.findViewById(R.id.tvSignUp).performClick();
        SignUpActivity signUp = next(SignUpActivity.class);
        // nanoTime keeps the address new to the server, and Flow.mobile makes the phone number
        // from it: "9" plus the nine characters before "@example.com", so nanoTime 123456789012345
        // gives 9789012345.
        String email = "new" + System.nanoTime() + "@example.com";
        signUp.etName.setText("New Student");
        signUp.etEmail.setText(email);
        signUp.etMobile.setText(Flow.mobile(email));
        signUp.etPassword.setText(Flow.PASSWORD);
        signUp.btnSignUp.performClick();
        LoginActivity again = next(LoginActivity.class);
        again.etUserName.setText(email);
        again.etPassword.setText("wrong-password");
        // Clearing earlier snackbars first means the shows check below can only match the message
        // from this click.
        TestSession.clearSnackbars(again);
        again.btnLogin.performClick();
        // A wrong password opens no screen; the server's message shows on the same LoginActivity.
        TestSession.waitFor(() -> shows(again, "The user name or password is incorrect."));
        // With the right password, a fresh account goes to activation, flagged as coming from
        // login, and the saved user id must match the one the server stored for this address.
        ActivationCodeActivity activation = logIn(again, email, Flow.PASSWORD, ActivationCodeActivity.class);
        assertTrue(activation.getIntent().getBooleanExtra("isFromLogin", false));
        assertEquals(TestSession.row("users", "EmailID", email).get("UserID").getAsString(), Preference.getInstance(app).getUserId());
    }

    @Test
    public void forgotPasswordThenOtpThenLogInWithTheNewPassword() throws Exception {
        // A null context only creates the user on the server, so the app starts out signed out.
        String email = Flow.newUser(null, null, null, null);
        launch().findViewById(R.id.tvForgotPassword).performClick();
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        assertTrue(forgot.getIntent().getBooleanExtra("isOnlyLogin", false));
        TestSession.clearSnackbars(forgot);
        // Clicking with both fields empty must show the validation message and send nothing.
        forgot.findViewById(R.id.btnOtp).performClick();
        TestSession.waitFor(() -> shows(forgot, "Please enter your email"));
        ((EditText) forgot.findViewById(R.id.etEmail)).setText(email);
        ((EditText) forgot.findViewById(R.id.etPhone)).setText(Flow.mobile(email));
        forgot.findViewById(R.id.btnOtp).performClick();
        OtpActivity otp = next(OtpActivity.class);
        // lastOtp returns the code the server issued for this address.
        otp.etOtp.setText(server.lastOtp(email));
        otp.btnVerify.performClick();
        // The new-password step is only usable after the server accepts the code, so the test
        // waits for its button.
        TestSession.waitFor(() -> otp.btnSetPassword.getVisibility() == View.VISIBLE);
        otp.etNewPassword.setText("brand-new-pass");
        otp.etConfirmPassword.setText("brand-new-pass");
        otp.btnSetPassword.performClick();
        // Reaching activation with the new password shows that the server stored it.
        logIn(next(LoginActivity.class), email, "brand-new-pass", ActivationCodeActivity.class);
    }

    @Test
    public void aRefusedTokenReturnsToLogin() throws Exception {
        Flow.newUser(app, "b-1", "m-1", null);
        // The user is signed in with a board and a medium but no class; the saved token is then
        // replaced by one the server refuses.
        Preference.getInstance(app).setHeader("Bearer expired");
        Flow.start(ChooseBoardActivity.class, new Intent(app, ChooseBoardActivity.class));
        next(LoginActivity.class);
        // Returning to login must also clear the saved header.
        assertNull(Preference.getInstance(app).getHeader());
    }
}
