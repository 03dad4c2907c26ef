/*
 * Downloads one question-paper PDF for each intent into a per-paper folder in the app's private
 * files directory, then reports the result to a ResultReceiver. onHandleIntent copies the intent
 * extras into fields and hands them to a DownloadPDF task. That task's constructor posts an
 * indeterminate notification through updateNotification. doInBackground rejects a paper set id
 * whose folder or file would resolve outside the Paper directory, then streams the response body
 * to disk. onPostExecute sends UPDATE_PDF_PROGRESS, then either swaps the notification for a
 * finished one or cancels it, always under the id in CANCEL_PDF.
 */
package com.velvitec.smartstudy.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.utility.Constant;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * IntentService runs onHandleIntent on one worker thread, one intent at a time, so the public
 * fields below hold the values of the intent being handled.
 */
public class PdfDownloadService extends IntentService {

    /**
     * Set by updateNotification and null until the first DownloadPDF is constructed, which is why
     * cancelBankNotification checks it.
     */
    public NotificationManager notificationManager;
    /**
     * One notification id serves the downloading, finished and cancelled states, so each post
     * replaces the one before it.
     */
    public int CANCEL_PDF = 1534562;
    /**
     * Result code sent with every receiver callback from onPostExecute, whether the download
     * succeeded or failed.
     */
    public static final int UPDATE_PDF_PROGRESS = 3443354;
    public ResultReceiver receiver;
    /**
     * Download URL, read from the extra under KEY_PAPER_SET_IMAGE.
     */
    public String pathImage;
    /**
     * Paper set id, read from the extra under KEY_PATH_IMAGE; it names both the folder and the PDF
     * file.
     */
    public String paperSetIdImage;
    public String paperSetName;


    public PdfDownloadService() {
        super("PdfDownloadService");
    }


    /**
     * Posts the finished notification under CANCEL_PDF, replacing the indeterminate one.
     * setProgress(0, 0, false) removes the bar, and auto-cancel clears the notification when it is
     * tapped. The "pdf" channel it uses is created by updateNotification, which runs earlier.
     */
    private void launchNotification(String subName) {
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
        NotificationCompat.Builder builders = new NotificationCompat.Builder(this, "pdf");
        builders.setSmallIcon(R.drawable.ic_notification);
        builders.setProgress(0, 0, false);
        builders.setContentTitle("Question Paper Downloaded");
        builders.setContentText(subName);
        builders.setAutoCancel(true);
        notificationHelper.notify(CANCEL_PDF, builders.build());
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * The trailing separator stops a sibling from passing: for a base of .../Paper, the target
     * .../Paper2/x.pdf does not start with ".../Paper/". A target equal to the base itself also
     * fails.
     */
    private static boolean isInsideDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Removes whatever notification is posted under CANCEL_PDF; it does nothing while
     * notificationManager is still null.
     */
    public void cancelBankNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(CANCEL_PDF);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // When the intent carries no extras, the fields keep the values from the previous intent
        // this instance handled.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            paperSetIdImage = bundle.getString(Constant.KEY_PATH_IMAGE);
            paperSetName = bundle.getString(Constant.KEY_PAPER_NAME);
            pathImage = bundle.getString(Constant.KEY_PAPER_SET_IMAGE);
            receiver = intent.getParcelableExtra("receiver");
        }
        try {
            // The constructor posts the "downloading" notification before execute. execute hands
            // doInBackground to AsyncTask's executor, and onHandleIntent waits for the download.
            DownloadPDF task = new DownloadPDF(receiver, pathImage, paperSetIdImage, paperSetName);
            task.execute().get();
        } catch (Exception e) {
            // Exceptions thrown while building the task or waiting on get are printed and dropped
            // here.
            e.printStackTrace();
        }
    }

    /**
     * Keeps its own copies of the request values, so onPostExecute, which runs later on the main
     * thread, uses its own intent's values even after the service fields are overwritten.
     */
    public class DownloadPDF extends AsyncTask<String, Void, String> {
        public String imageUrl;
        public String paperSetId;
        public String paperSetName;
        public ResultReceiver receiver;

        public DownloadPDF(ResultReceiver resultReceiver, String url, String parseId, String parseName) {
            this.receiver = resultReceiver;
            this.imageUrl = url;
            this.paperSetId = parseId;
            this.paperSetName = parseName;
            // Runs on the worker thread, so the downloading notification is posted before execute
            // starts the transfer.
            updateNotification(parseName);
        }

        @Override
        public String doInBackground(String... param) {
            try {
                URL url = new URL(imageUrl);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                // The connection is opened before the id is checked, so the rejection branch below
                // has to disconnect it.
                c.connect();
                String path = getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/Paper";
                File file = new File(path);
                if (!file.exists()) {
                    // The mkdirs result is ignored; if the folder is missing, opening the
                    // FileOutputStream below fails with an IOException.
                    boolean value = file.mkdirs();
                }
                // keeps media scanners away from the downloaded files
                File nomedia = new File(file, ".nomedia");
                if (!nomedia.exists()) {
                    boolean value = nomedia.createNewFile();
                }
                // For paperSetId 42 the target is .../Paper/42/42.pdf.
                String pathPaperId = path + "/" + paperSetId;
                File fileSet = new File(pathPaperId);
                String page = paperSetId + ".pdf";
                File sdGpdf = new File(pathPaperId, page);
                // paperSetId names both the folder and the file, so both are checked. The
                // IOException thrown here is caught below, and doInBackground then returns the
                // error message.
                if (!isInsideDirectory(file, fileSet) || !isInsideDirectory(file, sdGpdf)) {
                    c.disconnect();
                    throw new IOException("Invalid paper set id: " + paperSetId);
                }
                if (!fileSet.exists()) {
                    boolean value = fileSet.mkdirs();
                }
                if (sdGpdf.createNewFile()) {
                    boolean value = sdGpdf.createNewFile();
                }
                // FileOutputStream creates the file or truncates an existing one, so a repeated
                // download overwrites the earlier copy.
                FileOutputStream fos = new FileOutputStream(sdGpdf);
                InputStream is = null;
                try {
                    is = c.getInputStream();
                    int totalSize = c.getContentLength();
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    int downloadedSize = 0;
                    // Copies the body in 1024-byte chunks until read returns -1 at the end of the
                    // stream.
                    while ((len1 = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len1);
                        downloadedSize += len1;
                    }
                } finally {
                    // The file stream is closed first; the inner finally still closes the input
                    // stream and disconnects even if that close throws.
                    try {
                        fos.close();
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                        c.disconnect();
                    }
                }
                // The empty string is the success marker that onPostExecute checks for.
                return "";
            } catch (MalformedURLException e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (IOException e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Reached when the download fails.
            return getResources().getString(R.string.error_download_pdf);
        }

        /**
         * Runs on the main thread. It sends UPDATE_PDF_PROGRESS with paperSetId and whether the
         * download succeeded, then replaces the notification posted under CANCEL_PDF, or cancels
         * it after a failure.
         */
        @Override
        public void onPostExecute(String message) {
            // doInBackground returns the empty string only after a complete copy.
            boolean ok = message.isEmpty();
            Bundle bundle = new Bundle();
            bundle.putBoolean("progress", ok);
            bundle.putString("paperSetId", paperSetId);
            // send is called without a null check, so the intent must carry a "receiver" extra.
            receiver.send(UPDATE_PDF_PROGRESS, bundle);
            if (!ok) {
                cancelBankNotification();
                return;
            }
            launchNotification(paperSetName);
        }
    }


    /**
     * Looks up the NotificationManager and, on Android O and later, creates the low-importance
     * "pdf" channel that both notifications post to; creating a channel that already exists again
     * is allowed. It then posts an indeterminate bar under CANCEL_PDF with the paper name as its
     * text.
     */
    public void updateNotification(String subject) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        } else {
            notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            String channelId = "pdf";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "pdf",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "pdf");
        notificationBuilder.setContentTitle("Question Paper Downloading...")
                .setContentText(subject)
                .setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setProgress(0, 0, true);
        notificationManager.notify(CANCEL_PDF, notificationBuilder.build());
    }
}
