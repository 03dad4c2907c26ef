package com.velvitec.smartstudy.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.SamplePaperDBController;
import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.utility.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the queued files of DownloadDataDBController one by one, oldest first, into
 * files/&lt;img_path&gt;/samplePaper: a sample paper or worksheet under the last segment of its URL, a
 * topper answer sheet as &lt;id&gt;ans.pdf. Each file's state goes out by the local broadcast
 * "com.aa.D" (inProgress 2 downloading, 1 done, 0 failed; id, pdfpath, type); a finished sample
 * paper is also recorded in SamplePaperDBController and reported to the "receiver" with code
 * 8354565. runningState (sample papers) and k (topper answers) are 1 while the queue is worked.
 */
public class DownloadDataService extends IntentService {

    public static final int UPDATE_PROGRESS = 8354565;
    public static int runningState = 0;
    public static int k = 0;

    public DownloadDataService() {
        super("DownloadDataService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        ResultReceiver receiver = intent != null ? intent.getParcelableExtra("receiver") : null;
        DownloadDataDBController queue = DownloadDataDBController.getInstance(this);
        runningState = 1;
        k = 1;
        try {
            DownloadDataModel model;
            while ((model = queue.getFirstData()) != null) {
                String url = model.getDownloadPath() == null ? "" : model.getDownloadPath();
                String name = Constant.TYPE_SAMPLE_PAPER_AND_WORKSHEET.equals(model.getType())
                        ? url.substring(url.lastIndexOf("/") + 1) : model.getId() + "ans.pdf";
                File file = new File(getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + name);
                send(model, 2, file.getAbsolutePath());
                boolean done = download(url.contains("http") ? url : "http://" + url, file);
                if (done && Constant.TYPE_SAMPLE_PAPER_AND_WORKSHEET.equals(model.getType())) {
                    SamplePaperDBController.getInstance(this).updateDownloadedSamplePaperOrWorksheetStatus(model.getId(), 1, file.getAbsolutePath());
                    if (receiver != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("progress", true);
                        bundle.putString("subjectid", model.getId());
                        bundle.putString("pdfpath", file.getAbsolutePath());
                        receiver.send(UPDATE_PROGRESS, bundle);
                    }
                }
                send(model, done ? 1 : 0, file.getAbsolutePath());
                queue.deleteData(model.getId(), model.getType());
            }
        } finally {
            runningState = 0;
            k = 0;
        }
    }

    private void send(DownloadDataModel model, int inProgress, String path) {
        Intent intent = new Intent("com.aa.D");
        intent.putExtra("inProgress", inProgress);
        intent.putExtra("id", model.getId());
        intent.putExtra("pdfpath", path);
        intent.putExtra("type", model.getType());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /** Fetches url into file through a temporary file; false (and no file) on any failure. */
    private boolean download(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                c.disconnect();
                return false;
            }
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(file);
        } catch (Exception e) {
            e.printStackTrace();
            part.delete();
            return false;
        }
    }
}
