/*
 * Runs the splash flow for a user who must enter an activation code. A new user with a board,
 * medium and class is sent to the activation screen, where a short code and a refused code each
 * show their message before logout returns to login and clears the stored header. The second test
 * signs in and sets the stored licence end date to three unreadable values; each must still lead
 * from splash to activation.
 */
package com.velvitec.smartstudy.presentation.login;

import static com.velvitec.smartstudy.presentation.login.Flow.next;
import com.velvitec.smartstudy.TestSession;
import static com.velvitec.smartstudy.presentation.login.Flow.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.utility.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivationCodeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aShortCodeAndARefusedCodeAreShownThenLogout() throws Exception {
        Flow.newUser(app, "b-1", "m-1", "c-10");
        Flow.start(SplashActivity.class, new Intent(app, SplashActivity.class));
        ActivationCodeActivity activation = next(ActivationCodeActivity.class);
        // 'AB' puts only two characters in the first box and leaves the other boxes empty, which
        // brings up the invalid-code message.
        activation.edtCode1.setText("AB");
        TestSession.clearSnackbars(activation);
        activation.btnSubmit.performClick();
        TestSession.waitFor(() -> shows(activation, "Please enter valid activation code"));
        // Three full boxes of three characters each, refused by the server with Invalid activation
        // code.
        activation.edtCode1.setText("ABC");
        activation.edtCode2.setText("123");
        activation.edtCode3.setText("XYZ");
        TestSession.clearSnackbars(activation);
        activation.btnSubmit.performClick();
        TestSession.waitFor(() -> shows(activation, "Invalid activation code."));
        // A refused code also turns the first box's text red.
        assertEquals(Color.RED, activation.edtCode1.getCurrentTextColor());
        activation.findViewById(R.id.btnLogout).performClick();
        next(LoginActivity.class);
        // Logging out removes the stored header.
        assertNull(Preference.getInstance(app).getHeader());
    }

    @Test
    public void aPaidLicenceWithAnUnreadableEndDateGoesToActivation() throws Exception {
        TestSession.signIn(app);
        // Three kinds of unreadable date: plain text, a day and month out of range, and a month
        // and day out of range.
        for (String end : new String[]{"no date", "45/13/2030", "2020-99-99"}) {
            Preference.getInstance(app).setUserEndDate(end);
            Flow.start(SplashActivity.class, new Intent(app, SplashActivity.class));
            next(ActivationCodeActivity.class);
        }
    }
}
