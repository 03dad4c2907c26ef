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

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvitec.smartstudy.presentation.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Test support: the shared server stand-in (with its sample catalogue, the app pointed at it), and a
 * signed-in, licensed user's stored state, written by the app's login screen (the "Preference" file)
 * after an order paid on the stand-in. Tests begin past the licence check this way, never by a key.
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

    /**
     * Lets the snackbar that is shown or waiting (on any screen, or left by an earlier test) go, so that the next
     * one shows at once. Material's SnackbarManager holds a waiting snackbar only weakly: a garbage collection
     * while the current one slides out drops it unseen.
     */
    public static void clearSnackbars(Activity screen) {
        Snackbar mine = Snackbar.make(screen.findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE);
        mine.show();
        waitFor(mine::isShown);
        mine.dismiss();
        waitFor(() -> !mine.isShownOrQueued());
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
        return post("api/Account/Login", new FormBody.Builder().add("deviceid", "test").add("userName", user)
                .add("password", password).add("IsOyeExamUser", "false").build());
    }

    private static JsonObject post(String path, RequestBody body) throws IOException {
        Request request = new Request.Builder().url(server().baseUrl() + path).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The sample student as a paying student, as {@link #signIn(Context, String)} makes one. */
    public static SharedPreferences signIn(Context context) throws IOException {
        return signIn(context, EMAIL);
    }

    /**
     * The user (password {@link #PASSWORD}) as a paying student: logs in on the stand-in, orders its package,
     * marks the order paid (the test's own admin call), then logs in again on the login screen, which stores
     * what its answer gives (token, user, course, licence, institute). The home screen it starts is left unopened.
     */
    public static SharedPreferences signIn(Context context, String user) throws IOException {
        JsonObject order = new JsonObject();
        order.addProperty("PackageId", "pk-1");
        order.addProperty("UserId", login(user, PASSWORD).get("UserID").getAsString());
        String dbId = post("api/stripe/GenerateOrderID", RequestBody.create(MediaType.parse("application/json"), order.toString()))
                .get("dbId").getAsString();
        post("admin/orders/" + dbId + "/paid", RequestBody.create(null, new byte[0]));
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.etUserName.setText(user);
        screen.etPassword.setText(PASSWORD);
        screen.btnLogin.performClick();
        waitFor(screen::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return context.getSharedPreferences("Preference", Context.MODE_PRIVATE);
    }
}
