/*
 * onCreate resolves which local file to show, falling back to the downloaded answer copy for
 * topper sheets, and adds a PDF pager only when that file exists. For a non-topper paper with an
 * answer URL, it registers a local broadcast receiver and shows an Answer button. The button opens
 * the local copy if present, or queues a download and starts DownloadDataService if it is idle. A
 * matching completion broadcast then opens the answers. openAnswers relaunches this same activity
 * as a topper view of the local file. onDestroy undoes the registration and releases the pager's
 * adapter.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Utility;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import java.io.File;

/**
 * Shows a downloaded sample paper, worksheet or topper answer sheet from the file named by
 * KEY_SAMPLE_PAPER_URL. A topper answer whose extra still holds the remote URL is read from its
 * downloaded copy, samplePaper/&lt;id&gt;ans.pdf. A sample paper given its answer PDF
 * (KEY_SAMPLE_WORKSHEET_URL) offers it: downloaded to that file through the DownloadDataService queue,
 * then shown in this viewer.
 */
public class SamplePDFActivity extends AppCompatActivity {

    /**
     * The file actually shown, which may differ from the incoming extra after the topper fallback.
     */
    public String path;
    public PDFViewPager pager;
    /**
     * Set only when the Answer button is configured; its non-null value also marks that the
     * receiver was registered.
     */
    private File answers;
    private final BroadcastReceiver answersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to a broadcast for this paper's id, with type TOPPER_ANS_PDF_SAMPLE and
            // inProgress equal to 1; other broadcasts on the same action are ignored.
            if (Constant.TOPPER_ANS_PDF_SAMPLE.equals(intent.getStringExtra("type")) && intent.getIntExtra("inProgress", 0) == 1
                    && getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_ID).equals(intent.getStringExtra("id"))) {
                openAnswers();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers_host);
        ((TextView) findViewById(R.id.tvPapersTitle)).setText(getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_NAME));
        findViewById(R.id.imPapersBack).setOnClickListener(v -> finish());
        path = getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_URL);
        // The fallback applies only to topper views whose extra is null or names no existing file.
        if (getIntent().getBooleanExtra("isTopper", false) && (path == null || !new File(path).exists())) {
            path = getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/"
                    + getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_ID) + "ans.pdf";
        }
        // With no existing file, no pager is added, the container stays empty and pager stays
        // null.
        if (path != null && new File(path).exists()) {
            pager = new PDFViewPager(this, path);
            ((FrameLayout) findViewById(R.id.flPapersContainer)).addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        String answerPdf = getIntent().getStringExtra(Constant.KEY_SAMPLE_WORKSHEET_URL);
        // The button appears only for non-topper views whose answer string is longer than one
        // character; a topper view is already showing the answers.
        if (!getIntent().getBooleanExtra("isTopper", false) && answerPdf != null && answerPdf.length() > 1) {
            answers = new File(getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/"
                    + getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_ID) + "ans.pdf");
            // Registered only in this branch; onDestroy mirrors the condition through answers !=
            // null.
            LocalBroadcastManager.getInstance(this).registerReceiver(answersReceiver, new IntentFilter("com.aa.D"));
            Button button = findViewById(R.id.btnPapersStart);
            button.setText(R.string.answer);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> {
                // An already downloaded copy opens directly without queuing another download.
                if (answers.exists()) {
                    openAnswers();
                } else if (Utility.checkInternetConnection(this)) {
                    DownloadDataModel dataModel = new DownloadDataModel();
                    dataModel.setType(Constant.TOPPER_ANS_PDF_SAMPLE);
                    dataModel.setId(getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_ID));
                    dataModel.setTitle(getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_NAME));
                    dataModel.setDownloadPath(answerPdf.contains("http") ? answerPdf : "http://" + answerPdf);
                    // The row is queued before the service starts, so a service started below can
                    // find it.
                    DownloadDataDBController.getInstance(this).insertData(dataModel);
                    // The service is started only when runningState is 0; otherwise only the row
                    // is added.
                    if (DownloadDataService.runningState == 0) {
                        startService(new Intent(this, DownloadDataService.class));
                    }
                    Utility.showSnackBar(v, getString(R.string.downloading_start));
                } else {
                    Utility.showErrorSnackBar(v, getString(R.string.check_internet));
                }
            });
        }
    }

    /** The downloaded answers in this viewer; back returns to the paper. */
    private void openAnswers() {
        // Launches a new instance with isTopper true and the URL set to the local file, so it
        // skips the Answer button and shows the file. This instance stays below it on the back
        // stack.
        startActivity(new Intent(this, SamplePDFActivity.class).putExtras(getIntent()).putExtra("isTopper", true)
                .putExtra(Constant.KEY_SAMPLE_PAPER_URL, answers.getAbsolutePath()));
    }

    @Override
    public void onDestroy() {
        if (answers != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(answersReceiver);
        }
        // Releases the pager adapter's resources only when a pager was created with a
        // PDFPagerAdapter.
        if (pager != null && pager.getAdapter() instanceof PDFPagerAdapter) {
            ((PDFPagerAdapter) pager.getAdapter()).release();
        }
        // The superclass call comes after this cleanup.
        super.onDestroy();
    }
}
