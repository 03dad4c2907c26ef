/*
 * Hosts one SamplePaperTypeFragment in flPapersContainer, with a subject list above it that starts
 * hidden. onCreate copies the purchase extras into the static fields and loads the section's
 * subjects from PracticeDBController, using the KEY_WORKSHEET_OR_SAMPLE_PAPER extra. On a fresh
 * start it shows the papers for the intent's subject. onItemClick first overwrites isBuySubject
 * and subjectPrice and only then calls showPapers, so the new fragment sees the chosen subject's
 * values; isFree keeps the value the intent gave.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.adapter.SamplePaperDropDownAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.bysmaplepaper.SamplePaperTypeFragment;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;
import com.velvitec.smartstudy.utility.Constant;

import java.util.List;

/**
 * Shows one subject's sample papers or worksheets in SamplePaperTypeFragment. The purchase values
 * the Practice tab passes are kept in the statics that the fragment's "Buy now" gate reads. A tap on
 * the title drops down the section's subjects (SamplePaperDropDownAdapter, as the Practice tab stored
 * them); choosing one shows its papers, with its own purchase values.
 */
public class SamplePaperActivity extends AppCompatActivity implements SamplePaperDropDownAdapter.onSubjectClick {

    /**
     * These are static, so every instance shares them and they outlive this activity. Each
     * onCreate resets all three from the extras, and a reader sees whichever activity wrote last.
     */
    public static boolean isFree;
    public static boolean isBuySubject;
    public static double subjectPrice;
    private List<SamplePaper> subjects;
    private RecyclerView subjectList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers_host);
        // A missing extras bundle becomes an empty one, so every lookup below falls back to its
        // default: false, 0 or null.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        isFree = extras.getBoolean("isFree", false);
        isBuySubject = extras.getBoolean("is_purchased", false);
        subjectPrice = extras.getDouble("subject_price", 0);
        ((TextView) findViewById(R.id.tvPapersTitle)).setText(extras.getString(Constant.KEY_SUBJECT_NAME));
        findViewById(R.id.imPapersBack).setOnClickListener(v -> finish());
        // The adapter and onItemClick both use this list, so a tapped position indexes it
        // directly.
        subjects = PracticeDBController.getInstance(this).getSamplePaper(extras.getString(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER));
        SamplePaperDropDownAdapter dropDown = new SamplePaperDropDownAdapter(this, subjects);
        dropDown.setOnItemClickListener(this);
        subjectList = findViewById(R.id.rvPapersList);
        subjectList.setLayoutManager(new LinearLayoutManager(this));
        subjectList.setAdapter(dropDown);
        // The list starts collapsed; tapping the title switches it between VISIBLE and GONE.
        subjectList.setVisibility(View.GONE);
        findViewById(R.id.tvPapersTitle).setOnClickListener(v ->
                subjectList.setVisibility(subjectList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // After recreation the fragment manager restores the last fragment, which may be one
        // chosen from the drop-down. Adding another here would replace it with the intent's
        // subject.
        if (savedInstanceState == null) {
            showPapers(extras.getString(Constant.KEY_SUBJECT_ID), extras.getString(Constant.KEY_SUBJECT_NAME));
        }
    }

    /**
     * Builds a fresh fragment for the subject and replaces whatever the container holds. The
     * section key always comes from the intent, so every subject stays in the same section.
     */
    private void showPapers(String subjectId, String subjectName) {
        Bundle args = new Bundle();
        args.putString(Constant.KEY_SUBJECT_ID, subjectId);
        args.putString(Constant.KEY_SUBJECT_NAME, subjectName);
        args.putString(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, getIntent().getStringExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER));
        SamplePaperTypeFragment fragment = new SamplePaperTypeFragment();
        fragment.setArguments(args);
        // No back-stack entry is added, so Back closes the activity rather than returning to the
        // previous subject.
        getSupportFragmentManager().beginTransaction().replace(R.id.flPapersContainer, fragment).commit();
    }

    @Override
    public void onItemClick(View view, int position) {
        SamplePaper subject = subjects.get(position);
        isBuySubject = subject.getUserBuySubject();
        // When the "currency" extra equals Constant.INR, the INR sample-paper price is used. Any
        // other value, or no extra at all, takes the USD price.
        subjectPrice = Constant.INR.equals(getIntent().getStringExtra("currency")) ? subject.getiNRSamplePaper() : subject.getuSDSamplePaper();
        ((TextView) findViewById(R.id.tvPapersTitle)).setText(subject.getSubjectName());
        // The list collapses before the new subject's fragment replaces the old one.
        subjectList.setVisibility(View.GONE);
        showPapers(subject.getSubjectID(), subject.getSubjectName());
    }
}
