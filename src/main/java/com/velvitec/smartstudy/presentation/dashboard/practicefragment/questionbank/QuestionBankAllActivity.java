/*
 * Lists the question-bank subjects read from the local practice database. On a tap, it forwards
 * the chosen subject to QuestionBankActivity with its name, id, purchase flag, and a price and
 * currency chosen by the stored country.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.QuesBankPracticeAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.QuestionBankActivity;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;

import java.util.List;

/**
 * Every question-bank subject stored by the Practice tab; a tap opens it with the same extras as
 * the Practice tab.
 */
public class QuestionBankAllActivity extends AppCompatActivity implements QuesBankPracticeAdapter.onQuesBankClick {

    /**
     * The same list instance is handed to the adapter, so a clicked position indexes the row the
     * user saw.
     */
    private List<QuestionBankList> bankList;
    private Preference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_list);
        ((TextView) findViewById(R.id.tvTitleHeader)).setText(R.string.practice_question_bank);
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        preference = Preference.getInstance(this);
        // Read once here; nothing reloads it while the screen stays open.
        bankList = PracticeDBController.getInstance(this).getQuesBank();
        RecyclerView rvList = findViewById(R.id.rvPracticeList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        QuesBankPracticeAdapter adapter = new QuesBankPracticeAdapter(this, bankList);
        // Registers this activity as the adapter's click target, which routes taps to onItemClick.
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        QuestionBankList bank = bankList.get(position);
        // Case-insensitive match; any other country, including null (equalsIgnoreCase(null) is
        // false), takes the USD price and currency.
        boolean india = Constant.INDIA.equalsIgnoreCase(preference.getCountry());
        String setting = Preference.getSetting(this);
        // For an Indian user, subject_price is getPriceInr() and currency is Constant.INR;
        // otherwise getPriceUsd() and USD. isFree is true when no setting is stored, and otherwise
        // the negation of PaymentUtility.getIsFreeSection for QUESTION_BANK.
        startActivity(new Intent(this, QuestionBankActivity.class)
                .putExtra(Constant.KEY_SUBJECT_NAME, bank.getSubName())
                .putExtra(Constant.KEY_SUBJECT_ID, bank.getSubQuesID())
                .putExtra("is_purchased", bank.isUserBuySubject())
                .putExtra("subject_price", india ? bank.getPriceInr() : bank.getPriceUsd())
                .putExtra("currency", india ? Constant.INR : Constant.USD)
                .putExtra("isFree", !(setting != null && PaymentUtility.getIsFreeSection(Constant.QUESTION_BANK, setting))));
    }
}
