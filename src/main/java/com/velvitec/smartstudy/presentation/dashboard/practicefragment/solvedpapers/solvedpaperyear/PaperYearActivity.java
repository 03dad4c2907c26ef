/*
 * Reads the subject and purchase extras, then either shows the buy message and stops, or fills
 * yearList from PracticeDBController and binds it to PaperSetYearAdapter. When a connection is
 * available, it calls RfApi.getPaperYear with the user's board, medium and class ids. A response
 * with a list is stored through insertUpdatePaperSetList and replaces yearList in place; a 401
 * logs the user out. A tapped year passes its ids and set count, plus the purchase values received
 * here, to PaperSetActivity.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.solvedpaperyear;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.PaperSetActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.PaperSetYearAdapter;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.RfPaperYear;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A subject's years of solved papers: the stored years at once, then, when online, the server's
 * (api/Practice/GetPaperBySubjectId), stored for PaperSetActivity's year switch. A year opens
 * PaperSetActivity with the extras it reads and the purchase values passed here. When the section
 * is not free ("isFree"), the subject not bought, the price not 0 and no free date is stored, it
 * shows the "Buy now" message instead of the years.
 */
public class PaperYearActivity extends AppCompatActivity implements PaperSetYearAdapter.onPaperSetClick {

    public List<ListPaperSetBySubject> yearList = new ArrayList<>();
    private PaperSetYearAdapter adapter;
    private String subjectId, subjectName;
    /**
     * Both purchase values are kept only to forward them unchanged to PaperSetActivity.
     */
    private boolean isBuySubject;
    private double subjectPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers_host);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        subjectId = extras.getString(Constant.KEY_SUBJECT_ID);
        subjectName = extras.getString(Constant.KEY_SUBJECT_NAME);
        isBuySubject = extras.getBoolean("is_purchased", false);
        subjectPrice = extras.getDouble("subject_price", 0);
        ((TextView) findViewById(R.id.tvPapersTitle)).setText(subjectName);
        findViewById(R.id.imPapersBack).setOnClickListener(v -> finish());
        Preference preference = Preference.getInstance(this);
        // The message needs all four conditions: not free, not bought, a nonzero price, and a free
        // date equal to "". For example, isFree false, not bought, price 49.0 and an empty free
        // date show it. A price of exactly 0, a purchase, or any other free date, including null,
        // lets the years load.
        if (!extras.getBoolean("isFree", false) && !isBuySubject && subjectPrice != 0 && "".equals(preference.getFreeDate())) {
            TextView message = findViewById(R.id.tvPapersText);
            message.setText(R.string.practice_buy_solved_paper);
            message.setVisibility(View.VISIBLE);
            // Returning here leaves adapter null and skips the server call, so no callback can
            // reach the adapter.
            return;
        }
        // The stored years show at once; the server's list may replace them later.
        yearList.addAll(PracticeDBController.getInstance(this).getPaperSetListBySubjectId(subjectId));
        adapter = new PaperSetYearAdapter(this, yearList, preference);
        adapter.setOnItemClickListener(this);
        RecyclerView list = findViewById(R.id.rvPapersList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        if (Utility.checkInternetConnection(this)) {
            ApiClient.getClient().create(RfApi.class).getPaperYear(preference.getHeader(), preference.getBoardId(),
                    preference.getMediumId(), preference.getClassId(), subjectId).enqueue(new Callback<RfPaperYear>() {
                @Override
                public void onResponse(Call<RfPaperYear> call, Response<RfPaperYear> response) {
                    // The list and adapter are changed inside runOnUiThread, so they change on the
                    // main thread.
                    runOnUiThread(() -> {
                        if (response.code() == 401) {
                            Utility.logout(getApplicationContext());
                        } else if (response.body() != null && response.body().getListPaperSetBySubject() != null) {
                            // The server list is stored before it is shown, so the local copy
                            // matches the screen.
                            PracticeDBController.getInstance(PaperYearActivity.this).insertUpdatePaperSetList(response.body().getListPaperSetBySubject());
                            // The list is cleared and refilled in place because the adapter holds
                            // this same list instance.
                            yearList.clear();
                            yearList.addAll(response.body().getListPaperSetBySubject());
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onFailure(Call<RfPaperYear> call, Throwable t) {
                    // A failure changes nothing, so the stored years stay on screen.
                    call.cancel();
                }
            });
        }
    }

    @Override
    public void onItemClickListener(View view, int pos) {
        // pos indexes yearList, the same list the adapter displays.
        ListPaperSetBySubject year = yearList.get(pos);
        Intent intent = new Intent(this, PaperSetActivity.class);
        intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_QUESTION_PAPER);
        intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, year.getYear());
        intent.putExtra(Constant.KEY_SUBJECT_ID, subjectId);
        intent.putExtra(Constant.KEY_SUBJECT_NAME, subjectName);
        intent.putExtra(Constant.KEY_YEAR_ID, year.getYearId());
        // A null set count is sent as 0.
        intent.putExtra(Constant.KEY_SET_COUNT, year.getPaperSetCount() == null ? 0 : year.getPaperSetCount());
        intent.putExtra("is_purchased", isBuySubject);
        intent.putExtra("subject_price", subjectPrice);
        startActivity(intent);
    }
}
