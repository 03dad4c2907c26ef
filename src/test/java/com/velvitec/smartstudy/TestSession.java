package com.velvitec.smartstudy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Duration;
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
     * answers arrive, until the condition holds; fails after about ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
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
