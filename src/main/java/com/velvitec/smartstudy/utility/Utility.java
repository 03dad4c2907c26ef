package com.velvitec.smartstudy.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.snackbar.Snackbar;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DBHelper;
import com.velvitec.smartstudy.model.LogOutModel;
import com.velvitec.smartstudy.presentation.login.LoginActivity;
import com.velvitec.smartstudy.repository.server.rf.RfClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helpers shared by the screens: connectivity and the no-internet dialog with its retry callback,
 * snackbars, the soft keyboard, session logout, dates, text, colours, images, sharing and the
 * app's download folder.
 */
public class Utility {

    /** Date patterns the server's date-times come in, tried in this order. */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy"};

    private static final int[] COLORS = {Color.parseColor("#E57373"), Color.parseColor("#64B5F6"),
            Color.parseColor("#81C784"), Color.parseColor("#FFB74D"), Color.parseColor("#BA68C8"),
            Color.parseColor("#4DB6AC"), Color.parseColor("#F06292"), Color.parseColor("#7986CB")};

    private static onRetryButtonClick retryButtonClick;

    private final Activity activity;

    public Utility(Activity activity) {
        this.activity = activity;
    }

    /** Called by the retry button of the no-internet dialog. */
    public interface onRetryButtonClick {
        void onRetryClick();
    }

    /** The screen whose onRetryClick the next retry press calls. */
    public static void setOnRetryClick(onRetryButtonClick onRetryButtonClick) {
        retryButtonClick = onRetryButtonClick;
    }

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Shows the no-internet dialog; its retry button calls the screen set with setOnRetryClick. */
    public static void dailogInetrnet(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.internet_title)
                .setMessage(R.string.check_internet)
                .setCancelable(false)
                .setPositiveButton(R.string.core_retry, (dialog, which) -> {
                    dialog.dismiss();
                    if (retryButtonClick != null)
                        retryButtonClick.onRetryClick();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showSnackBar(View view, String message) {
        Snackbar.make(view, "" + message, Snackbar.LENGTH_LONG).show();
    }

    /** A snackbar on a red background. */
    public static void showErrorSnackBar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, "" + message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(Color.parseColor("#D32F2F"));
        snackbar.show();
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showInputMethod(Activity activity) {
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Ends the session (also on a 401): clears the stored user and the local database, and starts
     * the login screen as the only screen of a new task.
     */
    public static void logout(Context context) {
        Preference.getInstance(context).clear();
        DBHelper.getInstance(context).clearAllTableRecord();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Signs the user out on the server (api/Account/SignOut), then logs out here whatever the
     * answer, so a failed call never keeps the user signed in.
     */
    public void logoutApi(LogOutModel logOutModel, boolean showProgress) {
        final ProgressDialog progressDialog = showProgress ? new ProgressDialog(activity) : null;
        if (progressDialog != null) {
            progressDialog.setMessage(activity.getString(R.string.pleasewait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        RfClient.getRfApi().performLogout(logOutModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null)
                    response.body().close();
                signedOut(progressDialog);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logging.d("Utility", "logoutApi " + t.getMessage());
                signedOut(progressDialog);
            }
        });
    }

    private void signedOut(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        logout(activity);
    }

    @SuppressLint("HardwareIds")
    public static String androidDeveiceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Now, as the sync date-time sent to the server ("yyyy-MM-dd HH:mm:ss"). */
    public static String getSyncDate() {
        return formateDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String formateDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** A server date-time in one of DATE_PATTERNS, read strictly and whole, or null when it is none of them. */
    public static Date parseDate(String dateTime) {
        if (dateTime == null)
            return null;
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(dateTime, position);
            if (date != null && position.getIndex() == dateTime.length())
                return date;
        }
        return null;
    }

    /** How long ago a server date-time was: "Just now", "5 min ago", "3 hours ago", "2 days ago", or the date. */
    public static String getTimeDiff(String dateTime) {
        Date date = parseDate(dateTime);
        if (date == null)
            return dateTime == null ? "" : dateTime;
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1)
            return "Just now";
        if (minutes < 60)
            return minutes + " min ago";
        if (minutes < 24 * 60)
            return (minutes / 60) + (minutes < 120 ? " hour ago" : " hours ago");
        if (minutes < 7 * 24 * 60)
            return (minutes / (24 * 60)) + (minutes < 2 * 24 * 60 ? " day ago" : " days ago");
        return formateDate(date, "dd MMM yyyy");
    }

    /** Each word with its first letter upper case and the rest lower case; null gives "". */
    public static String toTitleCase(String text) {
        return camelCase(text == null ? null : text.toLowerCase(Locale.ENGLISH));
    }

    /** The first letter upper case, the rest as it is. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty())
            return text == null ? "" : text;
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /** The first letter upper case, the rest lower case. */
    public static String capitalLetterFirst(String text) {
        return capitalize(text == null ? null : text.toLowerCase(Locale.ENGLISH));
    }

    /** Each word with its first letter upper case, the rest as it is. */
    public static String camelCase(String text) {
        if (text == null)
            return "";
        StringBuilder builder = new StringBuilder(text.length());
        boolean nextUpper = true;
        for (char c : text.toCharArray()) {
            builder.append(nextUpper ? Character.toUpperCase(c) : c);
            nextUpper = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /** The name's first letter, upper case, for an avatar without a photo. */
    public static String getFirstCharcterName(String name) {
        if (name == null || name.trim().isEmpty())
            return "";
        return name.trim().substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    /** A count as shown on a view: 950, 1.2K, 3.4M. */
    public static String convertIntToview(int count) {
        if (count < 1000)
            return String.valueOf(count);
        if (count < 1000000)
            return trimZero(count / 1000.0) + "K";
        return trimZero(count / 1000000.0) + "M";
    }

    private static String trimZero(double value) {
        String text = String.format(Locale.ENGLISH, "%.1f", Math.floor(value * 10) / 10);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /** The colour of a list row, by position. */
    public static int getColorCode(Context context, int position) {
        return COLORS[Math.abs(position) % COLORS.length];
    }

    public static int randomColor() {
        return COLORS[new Random().nextInt(COLORS.length)];
    }

    /** Shows the bitmap at the view's width, with the height that keeps its proportions. */
    public static void setImageDimentions(ImageView imageView, Bitmap bitmap) {
        int width = imageView.getWidth() > 0 ? imageView.getWidth() : bitmap.getWidth();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null && bitmap.getWidth() > 0) {
            params.height = width * bitmap.getHeight() / bitmap.getWidth();
            imageView.setLayoutParams(params);
        }
        imageView.setImageBitmap(bitmap);
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Writes the bitmap as a PNG in the temporary folder and returns its file URI. */
    public static Uri getLocalBitmapUri(Bitmap bitmap, Context context) throws IOException {
        File file = new File(tempDir(context), "image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        return Uri.fromFile(file);
    }

    public static Intent getShareIntent(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Shares the text through the app the user picks. */
    public static void shareByOyeExam(Activity activity, String text) {
        Intent intent = getShareIntent(activity, activity.getString(R.string.app_name), text);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.core_share_via)));
    }

    /** Deletes the app's download folder (papers, PDFs, images) under the files folder. */
    public static void deleteOyeExamsDir(Context context) {
        deleteRecursive(new File(context.getFilesDir(), context.getString(R.string.img_path)));
    }

    /** Deletes the temporary files (picked images) that earlier screens left behind. */
    public static void deleteOyeExamsOnLaunch(Context context) {
        deleteRecursive(tempDir(context));
    }

    /** The app's temporary folder, cache/temp, created when missing. */
    private static File tempDir(Context context) {
        File dir = new File(context.getCacheDir(), "temp");
        dir.mkdirs();
        return dir;
    }

    private static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                deleteRecursive(child);
        file.delete();
    }

    /** Marks that the paper set list need not be fetched again when the user comes back. */
    public static void setNotEligibleToPaperApiCall(Context context) {
        Preference.getInstance(context).setEligibleToPaperApiCall(false);
    }
}
