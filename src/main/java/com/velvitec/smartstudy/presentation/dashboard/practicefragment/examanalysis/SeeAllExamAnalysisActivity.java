/*
 * Lists every exam-analysis subject passed in through the intent. A tap either blocks with a
 * snackbar or opens the pattern screen. The block applies only when all four hold: stored settings
 * make getIsFreeSection return true for PATTERN_ANALYSIS, the subject is not bought, its price for
 * the user's country is non-zero, and the stored free date equals the empty string. The country
 * decides both the price checked and the currency passed on.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.examanalysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.AnalysisAdapter;
import com.velvitec.smartstudy.repository.pojo.rfpractice.ExamAnalysis;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Every exam-analysis subject (extra "analyieslist"). A tap opens ActivityGraph behind the same
 * "Buy now" gate as the Practice tab.
 */
public class SeeAllExamAnalysisActivity extends AppCompatActivity implements AnalysisAdapter.onRecyclerSolutionClickListener {

    private List<ExamAnalysis> analysisList;
    private Preference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_list);
        ((TextView) findViewById(R.id.tvTitleHeader)).setText(R.string.practice_exam_analysis);
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        preference = Preference.getInstance(this);
        // A missing extra yields null, which is replaced below with an empty list so the adapter
        // shows nothing.
        analysisList = (List<ExamAnalysis>) getIntent().getSerializableExtra("analyieslist");
        if (analysisList == null)
            analysisList = new ArrayList<>();
        RecyclerView rvList = findViewById(R.id.rvPracticeList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        AnalysisAdapter adapter = new AnalysisAdapter(this, analysisList);
        adapter.setOnItemExamAnalysisClickListener(this);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onItemExamAnalysisClickListener(View view, int position) {
        ExamAnalysis analysis = analysisList.get(position);
        boolean india = Constant.INDIA.equalsIgnoreCase(preference.getCountry());
        // Same country rule as the solved-paper cards: INDIA in any case picks INR, anything else
        // picks USD.
        double price = india ? analysis.getPriceInr() : analysis.getPriceUsd();
        String setting = Preference.getSetting(this);
        // Going by the expression, isFree is false only when settings are stored and
        // getIsFreeSection returns true for PATTERN_ANALYSIS. In every other case, including no
        // stored settings, the gate below is skipped.
        boolean isFree = !(setting != null && PaymentUtility.getIsFreeSection(Constant.PATTERN_ANALYSIS, setting));
        // All four conditions are needed to block. For example, an unbought subject priced 0 opens
        // directly, and so does any subject once a free date other than "" is stored.
        if (!isFree && !analysis.isUserBuySubject() && price != 0 && "".equals(preference.getFreeDate())) {
            Utility.showErrorSnackBar(view, "Buy now to see the Exam Analysis");
            return;
        }
        // is_purchased, subject_price and currency are sent along, but the pattern screen reads
        // only subjectId and subjectName.
        startActivity(new Intent(this, ActivityGraph.class)
                .putExtra("subjectId", analysis.getSubId())
                .putExtra("subjectName", analysis.getSubName())
                .putExtra("is_purchased", analysis.isUserBuySubject())
                .putExtra("subject_price", price)
                .putExtra("currency", india ? Constant.INR : Constant.USD));
    }
}
