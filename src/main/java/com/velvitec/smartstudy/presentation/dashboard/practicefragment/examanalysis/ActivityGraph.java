/*
 * Fetches a subject's board-pattern data once in onCreate and shows it as plain text lines in the
 * message view of the shared practice-list layout. The request sends the stored header, board,
 * medium and class together with the subjectId extra. A 401 logs the user out, any other response
 * is rendered, and a failed call shows the generic error. Of the extras, only subjectId and
 * subjectName are read here.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.examanalysis;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfgetgraphdata.RfGetGraphData;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A subject's exam pattern (api/QuestionPaper/GetBoardPatternData): marks and questions per chapter
 * and year. Extras: subjectId, subjectName, is_purchased, subject_price, currency; the caller has
 * already applied the purchase gate.
 */
public class ActivityGraph extends AppCompatActivity {

    private TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_list);
        ((TextView) findViewById(R.id.tvTitleHeader)).setText(getIntent().getStringExtra("subjectName"));
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        // Only the message view of this layout is used; its list views are never bound.
        tvMessage = findViewById(R.id.tvPracticeMessage);
        Preference preference = Preference.getInstance(this);
        ApiClient.getClient().create(RfApi.class).rfgetGraphData(preference.getHeader(), preference.getBoardId(),
                preference.getMediumId(), preference.getClassId(), getIntent().getStringExtra("subjectId")).enqueue(new Callback<RfGetGraphData>() {
            @Override
            public void onResponse(Call<RfGetGraphData> call, Response<RfGetGraphData> response) {
                // Checked before the body because a 401 means the session has ended, and the
                // screen is left through logout instead.
                if (response.code() == 401) {
                    Utility.logout(ActivityGraph.this);
                    return;
                }
                // Each pattern row becomes one line such as "Algebra (Y1): 12 Marks, 3 Questions",
                // ending in a newline.
                StringBuilder text = new StringBuilder();
                // A null body or null data skips the loop and leaves the builder empty, which then
                // shows no_data_found.
                if (response.body() != null && response.body().getData() != null)
                    for (RfGetGraphData.Pattern row : response.body().getData())
                        text.append(row.getChapName()).append(" (").append(row.getYearCodeDisp()).append("): ")
                                .append(row.getTotalMarks()).append(" Marks, ").append(row.getQuestionCount()).append(" Questions\n");
                // trim drops the final newline. An empty builder, whether from no rows or a null
                // body, shows the no-data string instead.
                tvMessage.setText(text.length() > 0 ? text.toString().trim() : getString(R.string.no_data_found));
            }

            @Override
            public void onFailure(Call<RfGetGraphData> call, Throwable t) {
                // A network or parsing failure shows the generic error; there is no retry.
                tvMessage.setText(R.string.something_wrong);
            }
        });
    }
}
