package com.velvitec.smartstudy.presentation.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velvitec.smartstudy.TestSession;
import com.velvitec.smartstudy.utility.Preference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;


/**
 * Test helpers for the account screens: a fresh user on the stand-in; following the screens the app
 * starts; waiting for server answers (Retrofit answers on the main looper, see TestApp).
 */
public final class Flow {

    public static final String PASSWORD = "secret123";

    private Flow() {
    }

    /** A new user on the stand-in (e-mail returned), and, when context is given, signed in there with this course. */
    public static String newUser(Context context, String board, String medium, String classId) throws IOException {
        String email = "s" + System.nanoTime() + "@example.com";
        TestSession.server().load("{\"Users\":[{\"Name\":\"New Student\",\"EmailID\":\"" + email + "\",\"Mobile\":\"" + mobile(email)
                + "\",\"Password\":\"" + PASSWORD + "\"}]}");
        if (context != null) {
            JsonObject user = TestSession.login(email, PASSWORD);
            Preference p = Preference.getInstance(context);
            p.setHeader("Bearer " + user.get("access_token").getAsString());
            p.setUserId(user.get("UserID").getAsString());
            p.setUserName(user.get("Name").getAsString());
            p.setEmailId(email);
            p.setMobile(mobile(email));
            p.setBoardId(board);
            p.setMediumId(medium);
            p.setClassId(classId);
        }
        return email;
    }

    public static String mobile(String email) {
        return "9" + email.substring(email.length() - 21, email.length() - 12);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Waits for the app to start a screen of this type, then starts it as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        TestSession.waitFor(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && type.getName().equals(intent.getComponent().getClassName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return start(type, started[0]);
    }


    /** Whether a visible text of the screen (snackbars included) contains this. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
