package com.velvitec.smartstudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Test support: the shared server stand-in (with its sample catalogue, the app pointed at it), and a
 * signed-in, licensed user's stored state, written where the app itself keeps it (the "Preference"
 * file) after a real login on the stand-in. Tests begin past the licence check this way, never by a key.
 */
public final class TestSession {

    public static final String EMAIL = "student@example.com";
    public static final String PASSWORD = "password123";

    private TestSession() {
    }

    /**
     * Lets the main looper run (the clock advancing 50 ms a step, for delayed posts) while server
     * answers arrive, until the condition holds; fails after 400 steps (about ten seconds).
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }

    public static StubServer server() {
        try {
            return StubServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first row of the stand-in's stored collection whose key has this value, or null. */
    public static JsonObject row(String collection, String key, String value) {
        return server().rows(collection).stream().filter(o -> o.has(key) && value.equals(o.get(key).getAsString()))
                .findFirst().orElse(null);
    }

    /** The text of the TextView with this id on the screen. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every visible text under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The TextView under root showing exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays the list out and taps the row at this position, as a user does. */
    public static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the sample student in on the stand-in and returns the login answer. */
    public static JsonObject login(String user, String password) throws IOException {
        Request request = new Request.Builder().url(server().baseUrl() + "api/Account/Login")
                .post(new FormBody.Builder().add("deviceid", "test").add("userName", user)
                        .add("password", password).add("IsOyeExamUser", "false").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Stores what a login followed by a valid licence, board and class choice leaves in the app's
     * preferences, for the sample student.
     */
    public static SharedPreferences signIn(Context context) throws IOException {
        JsonObject user = login(EMAIL, PASSWORD);
        SharedPreferences prefs = context.getSharedPreferences("Preference", Context.MODE_PRIVATE);
        prefs.edit()
                .putString("Header", "Bearer " + user.get("access_token").getAsString())
                .putString("UserId", user.get("UserID").getAsString())
                .putString("UserName", user.get("Name").getAsString())
                .putString("EmailId", user.get("EmailID").getAsString())
                .putString("Mobile", user.get("Mobile").getAsString())
                .putString("DeviceID", "test")
                .putString("BoardId", user.get("BoardID").getAsString())
                .putString("MediumId", user.get("MediumID").getAsString())
                .putString("ClassId", user.get("ClassID").getAsString())
                .putString("ClassName", user.get("ClassNameDisp").getAsString())
                .putString("ActvationKey", "licence-set-by-test")
                .putString("UserEndDate", "31/12/2099")
                .commit();
        return prefs;
    }
}
