/*
 * Lists the sample-paper or worksheet subjects stored locally for the requested type. On a tap, it
 * opens SamplePaperActivity with the subject, purchase flag, and a price and currency chosen by
 * the stored country.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.SamplePaperAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePaperActivity;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;

import java.util.List;

/**
 * Every sample-paper or worksheet subject (extra KEY_WORKSHEET_OR_SAMPLE_PAPER) stored by the
 * Practice tab; a tap opens it with the same extras as the Practice tab.
 */
public class SamplePaperAllActivity extends AppCompatActivity implements SamplePaperAdapter.onRecyclerViewItemClickListener {

    /**
     * Shared with the adapter, so a click position indexes this list.
     */
    private List<SamplePaper> samplePaperList;
    private Preference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_list);
        // One type string drives the title, the database query and the adapter.
        String type = getIntent().getStringExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER);
        ((TextView) findViewById(R.id.tvTitleHeader)).setText(Constant.KEY_WORKSHEET.equals(type) ? R.string.smartstudy_worksheet : R.string.smartstudy_sample_paper);
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        preference = Preference.getInstance(this);
        // Read once; the list is not reloaded while this screen is open.
        samplePaperList = PracticeDBController.getInstance(this).getSamplePaper(type);
        RecyclerView rvList = findViewById(R.id.rvPracticeList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        SamplePaperAdapter adapter = new SamplePaperAdapter(this, samplePaperList, type);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);
    }

    /**
     * The type forwarded below comes from the adapter's callback, not from this activity's own
     * extra.
     */
    @Override
    public void onItemSolutionClickListener(View view, int position, String type) {
        SamplePaper samplePaper = samplePaperList.get(position);
        // Case-insensitive; a null or non-matching country selects USD.
        boolean india = Constant.INDIA.equalsIgnoreCase(preference.getCountry());
        String setting = Preference.getSetting(this);
        // For India the price is getiNRSamplePaper() in INR, otherwise getuSDSamplePaper() in USD.
        // isFree is true when no setting is stored, and otherwise the negation of
        // PaymentUtility.getIsFreeSection for SAMPLE_PAPER.
        startActivity(new Intent(this, SamplePaperActivity.class)
                .putExtra(Constant.KEY_SUBJECT_NAME, samplePaper.getSubjectName())
                .putExtra(Constant.KEY_SUBJECT_ID, samplePaper.getSubjectID())
                .putExtra("is_purchased", samplePaper.getUserBuySubject())
                .putExtra("subject_price", india ? samplePaper.getiNRSamplePaper() : samplePaper.getuSDSamplePaper())
                .putExtra("currency", india ? Constant.INR : Constant.USD)
                .putExtra("isFree", !(setting != null && PaymentUtility.getIsFreeSection(Constant.SAMPLE_PAPER, setting)))
                .putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, type));
    }
}
