package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfchaptertype.RfChapterType;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A subject's question bank by chapter (api/QuestionBank/GetQuestionBank_ChapterId). Extras:
 * KEY_SUBJECT_NAME, KEY_SUBJECT_ID, is_purchased, subject_price, currency, isFree. When the section
 * is not free, the subject not bought, the price not 0 and no free date is stored, it shows the
 * "Buy now" message instead.
 */
public class QuestionBankActivity extends AppCompatActivity {

    private TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_list);
        ((TextView) findViewById(R.id.tvTitleHeader)).setText(getIntent().getStringExtra(Constant.KEY_SUBJECT_NAME));
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        tvMessage = findViewById(R.id.tvPracticeMessage);
        Preference preference = Preference.getInstance(this);
        if (!getIntent().getBooleanExtra("isFree", false) && !getIntent().getBooleanExtra("is_purchased", false)
                && getIntent().getDoubleExtra("subject_price", 0) != 0 && "".equals(preference.getFreeDate())) {
            tvMessage.setText(R.string.practice_buy_question_bank);
            return;
        }
        ApiClient.getClient().create(RfApi.class).getChapterList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(),
                preference.getClassId(), getIntent().getStringExtra(Constant.KEY_SUBJECT_ID)).enqueue(new Callback<RfChapterType>() {
            @Override
            public void onResponse(Call<RfChapterType> call, Response<RfChapterType> response) {
                if (response.code() == 401) {
                    Utility.logout(QuestionBankActivity.this);
                    return;
                }
                StringBuilder text = new StringBuilder();
                if (response.body() != null && response.body().getData() != null)
                    for (RfChapterType.Chapter chapter : response.body().getData())
                        text.append(chapter.getChapName()).append(": ").append(chapter.getQuestionCount()).append(" Questions\n");
                tvMessage.setText(text.length() > 0 ? text.toString().trim() : getString(R.string.no_data_found));
            }

            @Override
            public void onFailure(Call<RfChapterType> call, Throwable t) {
                tvMessage.setText(R.string.something_wrong);
            }
        });
    }
}
