/*
 * onHandleIntent reads the URL, subject name and id from the intent and prepares the folders and a
 * target file named after the URL's last segment. It then posts an indeterminate notification and
 * waits on a DownloadSyllabus task. doInBackground streams the response to the file. When the
 * server reports a length, it also reposts a determinate progress notification after each chunk
 * through progressChange. onPostExecute always sends UPDATE_PROGRESS to the ResultReceiver before
 * its success or failure branch runs. Every notification uses the "syllabus" channel and the id in
 * CANCEL_SYLLABUS, so each post replaces the one before.
 */
package com.velvitec.smartstudy.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.core.content.FileProvider;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.StudyDBController;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * Downloads a syllabus PDF into <filesDir>/<img_path>/syllabus with percent progress, then records
 * it through StudyDBController; a failed download is removed and not recorded.
 */
public class SyllabusDownloadService extends IntentService {

    /**
     * Set by updateNotification and null until the first download starts, which cancelNotification
     * checks for.
     */
    public NotificationManager notificationManager;
    /**
     * Serves as both the notification id and the PendingIntent request code for every syllabus
     * notification.
     */
    public int CANCEL_SYLLABUS = 1534562;
    /**
     * Result code for every receiver callback from onPostExecute.
     */
    public static final int UPDATE_PROGRESS = 8354564;
    public ResultReceiver receiver;
    /**
     * The current intent's extras. IntentService handles intents one at a time, and when an intent
     * has no extras these keep the previous values.
     */
    public String pdfPath, subName, subId;

    public SyllabusDownloadService() {
        super("SyllabusDownloadService");
    }

    /**
     * Example: 3,145,728 bytes / 1,048,576 = 3.0, shown as "3.0 MB".
     */
    public static String GetFolderSizeHuman(long sizeInBytes) {
        double size = ((int) sizeInBytes / (1024.0 * 1024.0));
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(size) + " MB";
    }

    /**
     * Swaps the progress notification for an auto-cancelling one that opens a chooser to view the
     * downloaded PDF.
     */
    private void launchNotification(String filePath, String subName) {
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
        NotificationCompat.Builder builders = new NotificationCompat.Builder(this, "syllabus");
        builders.setSmallIcon(R.drawable.ic_notification);
        builders.setProgress(0, 0, false);
        builders.setContentTitle(subName);
        builders.setContentText(" Download complete");
        builders.setAutoCancel(true);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the chosen viewer read the content URI of a file kept in app-private storage.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String auth = getPackageName() + ".provider";
        // The authority must match the app's FileProvider, and the file must lie under one of its
        // configured paths, or getUriForFile throws IllegalArgumentException.
        Uri fileUris = FileProvider.getUriForFile(this, auth, new File(filePath));
        intent.setDataAndType(fileUris, "application/pdf");
        Intent chooser = Intent.createChooser(intent, "Open File");
        // FLAG_UPDATE_CURRENT points any earlier PendingIntent with this request code at the new
        // file; FLAG_IMMUTABLE stops other apps from filling in its intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, CANCEL_SYLLABUS, chooser, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builders.setContentIntent(pendingIntent);
        notificationHelper.notify(CANCEL_SYLLABUS, builders.build());
    }

    /**
     * Has no effect before updateNotification has set notificationManager.
     */
    public void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(CANCEL_SYLLABUS);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent returns at once, with no download and no receiver callback.
        if (intent == null) return;

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Keys: "pdf" is the download URL, "name" the notification title, and "subjectid" the
            // id sent back and recorded.
            pdfPath = bundle.getString("pdf");
            subName = bundle.getString("name");
            subId = bundle.getString("subjectid");
            receiver = intent.getParcelableExtra("receiver");
        }
        try {

            // Creates <filesDir>/<img_path> with a .nomedia file, then its syllabus subfolder.
            // mkdirs results are ignored, so a failure surfaces when the file is created or
            // opened.
            String mainDir = getFilesDir().getPath() + "/" + getString(R.string.img_path);
            File brisk = new File(mainDir);
            if (!brisk.exists()) {
                boolean value = brisk.mkdirs();
            }
            // keeps media scanners away from the downloaded files
            File nomedia = new File(brisk, ".nomedia");
            if (!nomedia.exists()) {
                boolean value = nomedia.createNewFile();
            }
            String subPath = mainDir + "/" + "syllabus";

            File subPaths = new File(subPath);
            if (!subPaths.exists()) {
                boolean value = subPaths.mkdirs();
            }
            // A missing "pdf" extra throws NullPointerException here; the catch below prints it
            // and nothing else happens.
            final String imgName = getImageName(pdfPath);
            File sdGpdf = new File(subPath, imgName);
            // Creates an empty file when absent; an existing one is truncated when the task opens
            // its output stream.
            if (sdGpdf.createNewFile()) {
                boolean value = sdGpdf.createNewFile();
            }
            // Posts the indeterminate bar and sets notificationManager before the task starts.
            updateNotification(sdGpdf.getAbsolutePath().toString(), subName);
            DownloadSyllabus task = new DownloadSyllabus(receiver, pdfPath, subId, sdGpdf.getAbsolutePath(), subName);
            // get blocks the worker thread until doInBackground returns; onPostExecute runs
            // afterwards on the main thread.
            task.execute().get();
        } catch (Exception e) {
            // Errors while preparing the file or waiting on the task are printed and dropped.
            e.printStackTrace();
        }
    }

    /**
     * Holds its own copy of the request values, so its callbacks are not affected when the service
     * fields change for the next intent.
     */
    public class DownloadSyllabus extends AsyncTask<String, Void, String> {
        public String imageUrl;
        public String files;
        public String subjectId;
        public ResultReceiver receiver;
        public String name;

        public DownloadSyllabus(ResultReceiver resultReceiver, String url, String sub_id, String file, String name) {
            this.receiver = resultReceiver;
            this.imageUrl = url;
            this.subjectId = sub_id;
            this.files = file;
            this.name = name;
        }

        @Override
        public String doInBackground(String... param) {
            try {
                URL url = new URL(imageUrl);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                try {
                    c.setRequestMethod("GET");
                    c.connect();
                    // try-with-resources closes the input stream and then the file, and the
                    // finally below disconnects even when opening either one throws.
                    try (FileOutputStream fos = new FileOutputStream(files);
                         InputStream is = c.getInputStream()) {
                        // -1 when the server sends no length; then no progress is posted, and the
                        // indeterminate bar from updateNotification stays until the end.
                        int totalSize = c.getContentLength();
                        byte[] buffer = new byte[1024];
                        long len1 = 0;
                        long downloadedSize = 0;
                        String length = GetFolderSizeHuman(totalSize);
                        while ((len1 = is.read(buffer)) > 0) {
                            downloadedSize += len1;
                            if (totalSize > 0) {
                                // Example: 786,432 of 3,145,728 bytes gives 25, with the text "25%
                                // completed 0.8 MB/3.0 MB"; the notification is reposted before
                                // each chunk is written.
                                progressChange((int) Math.round(((float) downloadedSize / totalSize) * 100.0), GetFolderSizeHuman(downloadedSize), length, name);
                            }
                            fos.write(buffer, 0, (int) len1);
                        }
                    }
                    // Returned from inside the try; the finally still disconnects before the value
                    // reaches the caller.
                    return "";
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    cancelNotification();
                    return "Error while downloading...";
                } catch (Exception x) {
                    cancelNotification();
                    stopForeground(true);
                    return "Error while downloading...";
                }
            }
        }

        @Override
        public void onPostExecute(String message) {
            super.onPostExecute(message);
            Bundle bundle = new Bundle();
            // The flag is true for success and failure alike.
            bundle.putBoolean("progress", true);
            bundle.putString("subjectid", subjectId);
            bundle.putString("pdfpath", files);
            // receiver comes from the "receiver" extra and is called without a null check, so the
            // intent must carry one.
            receiver.send(UPDATE_PROGRESS, bundle);
            // On success, marks the syllabus for subjectId as downloaded (status 1) and stores the
            // absolute path of the file; on an error, the partial file goes and nothing is recorded.
            if (message.isEmpty()) {
                StudyDBController.getInstance(SyllabusDownloadService.this).updateDownloadedSyllabusStatus(subjectId, 1, files.toString());
                launchNotification(files, name);
            } else {
                new File(files).delete();
            }
        }
    }

    /**
     * Builds a fresh determinate notification under CANCEL_SYLLABUS on each call, replacing the
     * last. At 100 percent the text becomes "Download complete" and the notification auto-cancels
     * when tapped.
     */
    public void progressChange(int percent, String progress, String size, String subName) {
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
        NotificationCompat.Builder builders = new NotificationCompat.Builder(this, "syllabus");
        builders.setContentText(percent + "% completed " + progress + "/" + size);
        builders.setContentTitle(subName);
        builders.setSmallIcon(R.drawable.ic_notification);
        builders.setProgress(100, percent, false);
        if (percent == 100) {
            builders.setContentText("Download complete");
            builders.setAutoCancel(true);
        }
        notificationHelper.notify(CANCEL_SYLLABUS, builders.build());
    }

    /**
     * Sets notificationManager, creates the low-importance "syllabus" channel on Android O and
     * later, and posts an indeterminate bar with the subject name as title.
     */
    public void updateNotification(String url, String subName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        } else {
            notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            String channelId = "syllabus";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "syllabus",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "syllabus");
        notificationBuilder.setContentTitle(subName)
                .setContentText("Download in progress")
                .setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setProgress(0, 0, true);
        notificationManager.notify(CANCEL_SYLLABUS, notificationBuilder.build());
    }

    /**
     * Returns the text after the last '/': "a/b/syllabus.pdf" gives "syllabus.pdf". With no '/',
     * lastIndexOf returns -1, so the whole string is used.
     */
    private String getImageName(String url) {
        return url.substring(url.lastIndexOf('/') + 1, url.length());
    }
}
