package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.utility.Constant;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import java.io.File;

/**
 * Shows a downloaded sample paper, worksheet or topper answer sheet from the file named by
 * KEY_SAMPLE_PAPER_URL. A topper answer whose extra still holds the remote URL is read from its
 * downloaded copy, samplePaper/&lt;id&gt;ans.pdf.
 */
public class SamplePDFActivity extends AppCompatActivity {

    public String path;
    public PDFViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers_host);
        ((TextView) findViewById(R.id.tvPapersTitle)).setText(getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_NAME));
        findViewById(R.id.imPapersBack).setOnClickListener(v -> finish());
        path = getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_URL);
        if (getIntent().getBooleanExtra("isTopper", false) && (path == null || !new File(path).exists())) {
            path = getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/"
                    + getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_ID) + "ans.pdf";
        }
        if (path != null && new File(path).exists()) {
            pager = new PDFViewPager(this, path);
            ((FrameLayout) findViewById(R.id.flPapersContainer)).addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
