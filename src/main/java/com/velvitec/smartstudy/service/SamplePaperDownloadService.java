/*
 * Downloads one sample-paper PDF for each intent into <filesDir>/<img_path>/samplePaper, naming
 * the file after the last path segment of the URL. onHandleIntent prepares the folders and target
 * file and posts an indeterminate notification. It then runs a DownloadSamplePaper task and blocks
 * on get until doInBackground finishes. doInBackground streams the body to the file and, through
 * progressChange, reposts the notification with percent and size after every chunk. onPostExecute
 * sends UPDATE_PROGRESS to the ResultReceiver. On success it also records the file through
 * SamplePaperDBController and replaces the notification with one that opens the PDF.
 */
package com.velvitec.smartstudy.service;

import android.annotation.SuppressLint;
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
import com.velvitec.smartstudy.database.SamplePaperDBController;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * Intents are handled one after another on a single worker thread, so the public fields hold the
 * current intent's extras; when an intent has no extras they keep the previous values.
 */
public class SamplePaperDownloadService extends IntentService {

    public NotificationManager notificationManager;
    /**
     * Used both as the notification id and as the PendingIntent request code, so each post
     * replaces the last and each completion intent updates the previous one.
     */
    public int CANCEL_SAMPLE_PAPER = 1534563;
    /**
     * Result code for every receiver callback, on success or failure.
     */
    public static final int UPDATE_PROGRESS = 8354565;
    public ResultReceiver receiver;
    public String pdfPath, subName, subId;

    public SamplePaperDownloadService() {
        super("SamplePaperDownloadService");
    }

    /**
     * Divides by 1024 * 1024 and formats to one decimal: 1,572,864 bytes gives 1.5, shown as "1.5
     * MB".
     */
    public static String GetFolderSizeHuman(long sizeInBytes) {
        double size = ((int) sizeInBytes / (1024.0 * 1024.0));
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(size) + " MB";
    }

    /**
     * Replaces the progress notification with an auto-cancelling one that opens a chooser for
     * viewing the downloaded file when tapped.
     */
    private void launchNotification(String filePath, String subName) {
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
        NotificationCompat.Builder builders = new NotificationCompat.Builder(this, "samplePaper");
        builders.setSmallIcon(R.drawable.ic_notification);
        builders.setProgress(0, 0, false);
        builders.setContentTitle(subName);
        builders.setContentText(" Download complete");
        builders.setAutoCancel(true);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the chosen viewer read the content URI, because the file sits in app-private
        // storage.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String auth = getPackageName() + ".provider";
        // The authority "<package>.provider" must match the app's FileProvider, and the file must
        // lie under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri fileUris = FileProvider.getUriForFile(this, auth, new File(filePath));
        intent.setDataAndType(fileUris, "application/pdf");
        Intent chooser = Intent.createChooser(intent, "Open File");
        // FLAG_UPDATE_CURRENT puts the new file's intent into any existing PendingIntent with this
        // request code. FLAG_IMMUTABLE stops the app that receives it from changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, CANCEL_SAMPLE_PAPER, chooser, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builders.setContentIntent(pendingIntent);
        notificationHelper.notify(CANCEL_SAMPLE_PAPER, builders.build());
    }

    /**
     * Does nothing until updateNotification has set notificationManager.
     */
    public void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(CANCEL_SAMPLE_PAPER);
        }
    }

    /**
     * Runs on the IntentService worker thread and returns only after the task's doInBackground has
     * finished or preparation has failed.
     */
    @SuppressLint("WrongThread")
    @Override
    public void onHandleIntent(Intent intent) {
        // Without an intent, nothing is downloaded and no receiver is notified.
        if (intent == null) return;

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Keys: "pdf" holds the download URL, "name" the title shown in notifications, and
            // "subjectid" the id sent back and recorded.
            pdfPath = bundle.getString("pdf");
            subName = bundle.getString("name");
            subId = bundle.getString("subjectid");
            receiver = intent.getParcelableExtra("receiver");
        }
        try {

            // Creates <filesDir>/<img_path> with a .nomedia file, then its samplePaper subfolder.
            // mkdirs failures show up later, when the target file cannot be created or opened.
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
            String subPath = mainDir + "/" + "samplePaper";
            File subPaths = new File(subPath);
            if (!subPaths.exists()) {
                boolean value = subPaths.mkdirs();
            }

            // A missing "pdf" extra makes this throw NullPointerException. The catch below prints
            // it, and no notification or receiver callback follows.
            final String imgName = getImageName(pdfPath);
            File sdGpdf = new File(subPath, imgName);
            // Creates an empty target file if it is absent; an existing file is kept here and
            // truncated when the task opens its output stream.
            if (sdGpdf.createNewFile()) {
                boolean value = sdGpdf.createNewFile();
            }

            // Posted before the task so the indeterminate bar shows while connecting; it also sets
            // notificationManager, which cancelNotification needs.
            updateNotification(sdGpdf.getAbsolutePath(), subName);

            DownloadSamplePaper task = new DownloadSamplePaper(receiver, pdfPath, subId, sdGpdf.getAbsolutePath(), subName);
            // get blocks this worker thread until doInBackground returns, so the next intent
            // waits; onPostExecute is posted to the main thread separately.
            task.execute().get();
        } catch (Exception e) {
            // Errors while preparing the file or waiting on the task are printed and dropped.
            e.printStackTrace();
        }
    }

    /**
     * Copies the request values, so its callbacks use those of its own intent even after the
     * service fields change.
     */
    public class DownloadSamplePaper extends AsyncTask<String, Void, String> {
        public String imageUrl;
        public String files;
        public String subjectId;
        public ResultReceiver receiver;
        public String name;

        public DownloadSamplePaper(ResultReceiver resultReceiver, String url, String sub_id, String file, String name) {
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
                    // try-with-resources closes the input stream and then the file. The outer
                    // finally disconnects even when opening either one fails.
                    try (FileOutputStream fos = new FileOutputStream(files);
                         InputStream is = c.getInputStream()) {
                        // getContentLength returns -1 when the server sends no length, a case the
                        // percent and size lines below handle.
                        int totalSize = c.getContentLength();
                        byte[] buffer = new byte[1024];
                        long len1 = 0;
                        long downloadedSize = 0;
                        String length = GetFolderSizeHuman(totalSize);
                        while ((len1 = is.read(buffer)) > 0) {
                            downloadedSize += len1;
                            // Example: 524,288 of 2,097,152 bytes gives 0.25 * 100 = 25. With no
                            // known length the bar stays at 0, and the size text shows the bytes
                            // received so far instead of the total.
                            int percent = totalSize > 0 ? (int) Math.round(((float) downloadedSize / totalSize) * 100.0) : 0;
                            String sizeText = totalSize > 0 ? length : GetFolderSizeHuman(downloadedSize);
                            // A notification is reposted for every chunk read, before that chunk
                            // is written to the file.
                            progressChange(percent, GetFolderSizeHuman(downloadedSize), sizeText, name);
                            fos.write(buffer, 0, (int) len1);
                        }
                    }
                } finally {
                    c.disconnect();
                }
                return "";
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
            // Success needs the empty string, which doInBackground returns only after the whole
            // body has been copied.
            boolean ok = message != null && message.isEmpty();
            Bundle bundle = new Bundle();
            bundle.putBoolean("progress", ok);
            bundle.putString("subjectid", subjectId);
            bundle.putString("pdfpath", files);
            // receiver comes from the "receiver" extra and is called without a null check, so the
            // intent must carry one.
            receiver.send(UPDATE_PROGRESS, bundle);
            if (!ok) {
                return;
            }
            // Passes subjectId, status 1 and the absolute file path; nothing is recorded after a
            // failure.
            SamplePaperDBController.getInstance(SamplePaperDownloadService.this).updateDownloadedSamplePaperOrWorksheetStatus(subjectId, 1, files);
            launchNotification(files, name);
        }
    }

    /**
     * Builds a fresh determinate notification on each call under CANCEL_SAMPLE_PAPER, replacing
     * the previous one. At 50 percent of a 2,097,152-byte file the text reads "50% completed 1.0
     * MB/2.0 MB"; at 100 the text and auto-cancel change.
     */
    public void progressChange(int percent, String progress, String size, String subName) {
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
        NotificationCompat.Builder builders = new NotificationCompat.Builder(this, "samplePaper");
        builders.setContentText(percent + "% completed " + progress + "/" + size);
        builders.setContentTitle(subName);
        builders.setSmallIcon(R.drawable.ic_notification);
        builders.setProgress(100, percent, false);
        if (percent == 100) {
            builders.setContentText("Download complete");
            builders.setAutoCancel(true);
        }
        notificationHelper.notify(CANCEL_SAMPLE_PAPER, builders.build());
    }

    /**
     * Sets notificationManager and, on Android O and later, creates the low-importance
     * "samplePaper" channel. It then posts an indeterminate bar under CANCEL_SAMPLE_PAPER with the
     * subject name as title.
     */
    public void updateNotification(String url, String subName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        } else {
            notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            String channelId = "samplePaper";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "samplePaper",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "samplePaper");
        notificationBuilder.setContentTitle(subName)
                .setContentText("Download in progress")
                .setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setProgress(0, 0, true);
        notificationManager.notify(CANCEL_SAMPLE_PAPER, notificationBuilder.build());
    }

    /**
     * Returns the text after the last '/': "a/b/paper1.pdf" gives "paper1.pdf". With no '/',
     * lastIndexOf returns -1, so the whole string is returned; any query text stays part of the
     * name.
     */
    private String getImageName(String url) {
        return url.substring(url.lastIndexOf('/') + 1, url.length());

    }
}
