/*
 * Lists the solved-paper subjects held by PracticeDBController through SolvedPaperAdapter and
 * receives row taps in onItemSolvedPaper. A tap derives the extras PaperYearActivity reads: price
 * and currency come from the stored country, and isFree comes from the PREVIOUS_PAPER entry of the
 * settings string. It also sets and saves the from-solved-paper flag in Preference before starting
 * the next screen.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.SolvedPaperAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.SolvedPaperModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.solvedpaperyear.PaperYearActivity;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;

import java.util.ArrayList;
import java.util.List;

/**
 * Every solved-paper subject stored by the Practice tab; a tap opens its years with the same extras
 * as the Practice tab.
 */
public class SolvedPapersActivity extends AppCompatActivity implements SolvedPaperAdapter.onSolvedPaperClick {

    /**
     * This is the list the adapter shows, so a tapped position indexes it directly.
     */
    private List<SolvedPaperModel> solvedPaperList;
    private Preference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_list);
        ((TextView) findViewById(R.id.tvTitleHeader)).setText(R.string.practice_solved_papers);
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        preference = Preference.getInstance(this);
        solvedPaperList = PracticeDBController.getInstance(this).getSolvedPaper();
        RecyclerView rvList = findViewById(R.id.rvPracticeList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        SolvedPaperAdapter adapter = new SolvedPaperAdapter(this, solvedPaperList, new ArrayList<>(), preference);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onItemSolvedPaper(View view, int position) {
        SolvedPaperModel model = solvedPaperList.get(position);
        // The country match ignores case. Any other country, or null, gets the USD price and the
        // USD currency.
        boolean india = Constant.INDIA.equalsIgnoreCase(preference.getCountry());
        String setting = Preference.getSetting(this);
        // The flag is saved before the next screen starts.
        preference.setFromSolvedPaper(true);
        preference.save(this);
        // isFree is the negation of (setting != null && getIsFreeSection(PREVIOUS_PAPER,
        // setting)). A null setting therefore sends true, and a true result from getIsFreeSection
        // sends false.
        startActivity(new Intent(this, PaperYearActivity.class)
                .putExtra(Constant.KEY_SUBJECT_ID, model.getSubId())
                .putExtra(Constant.KEY_SUBJECT_NAME, model.getSubName())
                .putExtra("is_purchased", model.isUserBuySubject())
                .putExtra("subject_price", india ? model.getPriceInr() : model.getPriceUsd())
                .putExtra("currency", india ? Constant.INR : Constant.USD)
                .putExtra("isFree", !(setting != null && PaymentUtility.getIsFreeSection(Constant.PREVIOUS_PAPER, setting))));
    }
}
