/*
 * onCreate first decides whether the subject may be shown. If so, it builds the grid adapter over
 * the shared sections list and fetches the chapter list. Each chapter becomes an empty section and
 * starts its own chain of loadQuestions calls. Each call appends one page, refreshes that
 * section's row and requests the next page, until an empty page, a failure or a 401 ends it. rfApi
 * and adapter are created before any chain starts, and every callback mutates sections on the main
 * thread before notifying the adapter.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.questionsgrid.QuesSolGridAdapter;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.RfQuesType;
import com.velvitec.smartstudy.repository.pojo.rfchaptertype.RfChapterType;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.SubQuestion;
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
 * A subject's question bank by chapter (api/QuestionBank/GetQuestionBank_ChapterId). Extras:
 * KEY_SUBJECT_NAME, KEY_SUBJECT_ID, is_purchased, subject_price, currency, isFree. When the section
 * is not free, the subject not bought, the price not 0 and no free date is stored, it shows the
 * "Buy now" message instead. Each chapter is a section of the question grid (QuesSolGridAdapter), its
 * questions loaded page by page (api/QuestionBank/GetQuestionBankUpdate); a question's number shows
 * the question with its answer, a part of a question as number(part/parts).
 */
public class QuestionBankActivity extends AppCompatActivity {

    private TextView tvMessage;
    private Preference preference;
    private RfApi rfApi;
    /**
     * Final and shared with the adapter: sections are added to this same list and the adapter is
     * notified, never given a new list.
     */
    private final List<QuestionGridModel> sections = new ArrayList<>();
    private QuesSolGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_list);
        ((TextView) findViewById(R.id.tvTitleHeader)).setText(getIntent().getStringExtra(Constant.KEY_SUBJECT_NAME));
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        tvMessage = findViewById(R.id.tvPracticeMessage);
        preference = Preference.getInstance(this);
        // All four conditions must hold to block the content. For example, isFree false,
        // is_purchased false, price 49.0 and a stored free date of "" show the buy message. A null
        // free date does not block, since "".equals(null) is false. Returning here leaves adapter
        // and rfApi unset, so no request is made.
        if (!getIntent().getBooleanExtra("isFree", false) && !getIntent().getBooleanExtra("is_purchased", false)
                && getIntent().getDoubleExtra("subject_price", 0) != 0 && "".equals(preference.getFreeDate())) {
            tvMessage.setText(R.string.practice_buy_question_bank);
            return;
        }
        RecyclerView list = findViewById(R.id.rvPracticeList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuesSolGridAdapter(this, sections, DatabaseManager.getInstance(this), preference,
                getIntent().getStringExtra(Constant.KEY_SUBJECT_NAME), null, null, null, null, false, 0, -1);
        list.setAdapter(adapter);
        // Must be assigned before any loadQuestions call, which uses this field.
        rfApi = ApiClient.getClient().create(RfApi.class);
        rfApi.getChapterList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(),
                preference.getClassId(), getIntent().getStringExtra(Constant.KEY_SUBJECT_ID)).enqueue(new Callback<RfChapterType>() {
            @Override
            public void onResponse(Call<RfChapterType> call, Response<RfChapterType> response) {
                // On an expired session, log out and stop without touching the list.
                if (response.code() == 401) {
                    Utility.logout(QuestionBankActivity.this);
                    return;
                }
                // A null body or data adds no sections, which falls through to the no_data_found
                // message below.
                if (response.body() != null && response.body().getData() != null)
                    for (RfChapterType.Chapter chapter : response.body().getData()) {
                        QuestionGridModel section = new QuestionGridModel(chapter.getChapterID(), chapter.getChapName());
                        // The header reads as the chapter name, a colon, the server's question
                        // count, then the questions string.
                        section.setExerciseName(chapter.getChapName() + ": " + chapter.getQuestionCount() + " " + getString(R.string.questions));
                        // Starts empty so the page callbacks can append to getQuestions()
                        // directly.
                        section.setQuestions(new ArrayList<>());
                        sections.add(section);
                        // Each chapter's chain starts at page 1 with numbering from 0. Chains for
                        // different chapters run concurrently, but each appends only to its own
                        // section.
                        loadQuestions(section, 1, 0);
                    }
                // Runs once after all sections are added; the message is cleared as soon as at
                // least one chapter exists.
                adapter.notifyDataSetChanged();
                tvMessage.setText(sections.isEmpty() ? getString(R.string.no_data_found) : "");
            }

            @Override
            public void onFailure(Call<RfChapterType> call, Throwable t) {
                // A failed chapter request only sets the error message; sections stays empty.
                tvMessage.setText(R.string.something_wrong);
            }
        });
    }

    /** Adds page pageIndex of the chapter's questions to its section, numbered on from count, then asks for the next page. */
    private void loadQuestions(QuestionGridModel section, int pageIndex, int count) {
        // The page index is sent as a string; the other empty-string and false arguments are
        // passed unchanged on every page.
        rfApi.getChapterQuesAns(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(),
                getIntent().getStringExtra(Constant.KEY_SUBJECT_ID), section.getPaperSetId(), "", false, String.valueOf(pageIndex), "")
                .enqueue(new Callback<RfQuesType>() {
            @Override
            public void onResponse(Call<RfQuesType> call, Response<RfQuesType> response) {
                if (response.code() == 401) {
                    Utility.logout(QuestionBankActivity.this);
                    return;
                }
                // An empty or missing page ends this chapter's chain, since no further request is
                // made.
                if (response.body() == null || response.body().getData() == null || response.body().getData().isEmpty())
                    return;
                // Numbering continues from the previous page. If page 1 has 3 questions and count
                // is 0, they become 1, 2 and 3, and page 2 starts from 3.
                int number = count;
                for (RfQuesType.Question question : response.body().getData()) {
                    number++;
                    // Null sub-questions are treated as none, so the question is added on its own.
                    List<SubQuestion> parts = question.getSubQuestions() != null ? question.getSubQuestions() : new ArrayList<>();
                    if (parts.isEmpty())
                        add(section, new QuestionIndexModel(section.getPaperSetId(), section.getPaperSetName(), question.getMasterQuestionID(),
                                question.getQuestionDescription(), question.getQuestionAnswer(), question.getQuestionMark(), number, false, 0,
                                question.getIsFavorite()), String.valueOf(number));
                    // With parts, the master question itself is not added. Each part shares the
                    // question's number and is labelled by position: question 5 with three parts
                    // gives 5(1/3), 5(2/3) and 5(3/3). Parts are flagged true with favourite 0.
                    for (int i = 0; i < parts.size(); i++)
                        add(section, new QuestionIndexModel(section.getPaperSetId(), section.getPaperSetName(), parts.get(i).getSubQuestionID(),
                                parts.get(i).getSubQuestionDescription(), parts.get(i).getSubQuestionAnswer(), parts.get(i).getQuestionMark(),
                                number, true, 0, 0), number + "(" + (i + 1) + "/" + parts.size() + ")");
                }
                // Refreshes only this chapter's row, found by its position in sections.
                adapter.notifyItemChanged(sections.indexOf(section));
                // Passing the last number keeps numbering continuous across pages of the same
                // chapter.
                loadQuestions(section, pageIndex + 1, number);
            }

            @Override
            public void onFailure(Call<RfQuesType> call, Throwable t) {
                // A failed page stops this chapter's chain; questions already loaded stay visible.
                tvMessage.setText(R.string.something_wrong);
            }
        });
    }

    /**
     * Sets the display label before appending, so the grid never holds an unlabelled question.
     */
    private static void add(QuestionGridModel section, QuestionIndexModel question, String displayIndex) {
        question.setDisplayIndex(displayIndex);
        section.getQuestions().add(question);
    }
}
