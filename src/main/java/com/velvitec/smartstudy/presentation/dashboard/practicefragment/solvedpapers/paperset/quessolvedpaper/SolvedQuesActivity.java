/*
 * Builds a single QuestionGridModel section from the question index stored for the KEY_PAPER_ID
 * extra and shows it through QuesSolGridAdapter in rvPapersList. onCreate derives the section's
 * downloaded flag from its questions. When the adapter reports a save tap, onSaveOfflineClick sets
 * each question's flag to 1, writes the list with insertUpdateSolvedIndex, marks the section, and
 * redraws that row.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.questionsgrid.QuesSolGridAdapter;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The solved questions of one paper set, read from the index PaperSetActivity stored
 * (DatabaseManager.getQuesIndexListByPaperSetId), as one grid section. "Save offline" marks
 * every question of the paper as saved; the section shows as saved once all of them are.
 */
public class SolvedQuesActivity extends AppCompatActivity implements QuesSolGridAdapter.onSaveOffline {

    public List<QuestionGridModel> sections = new ArrayList<>();
    private DatabaseManager databaseManager;
    private QuesSolGridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers_host);
        databaseManager = DatabaseManager.getInstance(this);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String paperId = extras.getString(Constant.KEY_PAPER_ID);
        String paperName = extras.getString(Constant.KEY_PAPER_NAME);
        ((TextView) findViewById(R.id.tvPapersTitle)).setText(extras.getString(Constant.KEY_SUBJECT_NAME) + " · " + paperName);
        findViewById(R.id.imPapersBack).setOnClickListener(v -> finish());
        List<QuestionIndexModel> questions = databaseManager.getQuesIndexListByPaperSetId(paperId);
        QuestionGridModel section = new QuestionGridModel(paperId, paperName);
        section.setExerciseName(paperName);
        section.setQuestions(questions);
        // The flag starts at 1 only for a non-empty list, and any question whose flag is not 1
        // resets it to 0. For example, flags 1, 1, 0 give 0, and an empty list gives 0.
        int saved = questions.isEmpty() ? 0 : 1;
        for (QuestionIndexModel question : questions) {
            if (question.getIsDownloaded() != 1) {
                saved = 0;
            }
        }
        section.setIsDownloaded(saved);
        sections.add(section);
        RecyclerView list = findViewById(R.id.rvPapersList);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same sections list, so changes made to the section later appear
        // after notifyItemChanged.
        adapter = new QuesSolGridAdapter(this, sections, databaseManager, Preference.getInstance(this),
                extras.getString(Constant.KEY_HEADING_TITLE), paperName, extras.getString(Constant.KEY_DESCRIPTION_TITLE),
                null, null, false, 0, -1);
        adapter.setOnSaveClick(this);
        list.setAdapter(adapter);
    }

    @Override
    public void onSaveOfflineClick(View v, int position, Button btnSave) {
        // sections holds only the one section built in onCreate.
        QuestionGridModel section = sections.get(position);
        for (QuestionIndexModel question : section.getQuestions()) {
            question.setIsDownloaded(1);
        }
        // The whole list is written after its flags are set, so the stored index records every
        // question as saved.
        databaseManager.insertUpdateSolvedIndex(section.getQuestions());
        section.setIsDownloaded(1);
        // Only this row is rebound, so its save state shows the new flag.
        adapter.notifyItemChanged(position);
        // The snackbar is anchored to the tapped save button.
        Utility.showSnackBar(btnSave, getString(R.string.save_online));
    }
}
