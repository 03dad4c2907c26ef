/*
 * Builds the subject filter from the syllabus list cached in Preference, with an "All" entry
 * mapped to subject id "", then loads page 1 of important questions for the chosen subject. At
 * most one request is in flight. requestedSubjectId marks a pending request, a tap during it only
 * records the newest choice, and when the reply arrives the newer choice is loaded instead of
 * shown. listSubjectId records which subject the shown list belongs to. The list and that id go to
 * the details screen, and its result replaces the list.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.ImportantQuestionPracticeAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.SubjectNameAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.impl.ImpQuestionImpl;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.RfSyllabus;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * All important questions (first page), filtered by a subject of the stored syllabus list ("All"
 * first). A tap opens ImprtantQuestionDetailsActivity at that question.
 */
public class ImportantQuestionActivity extends AppCompatActivity implements ImportantQuestionCallBacks, SubjectNameAdapter.onSubjectClick {

    /**
     * Shared by reference with the adapter. It is always changed in place and then followed by
     * notifyDataSetChanged.
     */
    private final List<ImportantQuestionResponse.ImportantQuestion> questionList = new ArrayList<>();
    /**
     * Parallel to the names given to SubjectNameAdapter: index 0 is "" for All, then one id per
     * syllabus entry in the same order.
     */
    private final List<String> subjectIds = new ArrayList<>();
    private ImportantQuestionPracticeAdapter adapter;
    private ImpQuestionImpl impQuestionImpl;
    private TextView tvMessage;
    /**
     * The subject the user chose last, which can be ahead of what has loaded.
     */
    private String subjectId = "";
    /**
     * Subject of the request in flight, or null when none is pending; only null allows a new
     * request to be sent.
     */
    private String requestedSubjectId = null;
    /**
     * Subject the displayed list was loaded for, passed to the details screen.
     */
    private String listSubjectId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_list);
        ((TextView) findViewById(R.id.tvTitleHeader)).setText(R.string.practice_important_questions);
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        tvMessage = findViewById(R.id.tvPracticeMessage);
        List<String> names = new ArrayList<>();
        names.add("All");
        subjectIds.add("");
        Gson gson = new Gson();
        // Stored as untyped objects, so they are round-tripped through a Gson tree to get Syllabus
        // items.
        List<Object> stored = Preference.getInstance(this).getSyllabusArrayList();
        // Without a cached syllabus the filter holds only "All".
        if (stored != null) {
            List<RfSyllabus.Syllabus> syllabusList = gson.fromJson(gson.toJsonTree(stored), new TypeToken<List<RfSyllabus.Syllabus>>() {
            }.getType());
            for (RfSyllabus.Syllabus syllabus : syllabusList) {
                names.add(syllabus.getSubjectName());
                subjectIds.add(syllabus.getSubjectID());
            }
        }
        RecyclerView rvSubjects = findViewById(R.id.rvPracticeSubjects);
        rvSubjects.setVisibility(View.VISIBLE);
        rvSubjects.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSubjects.setAdapter(new SubjectNameAdapter(this, names, this));
        RecyclerView rvList = findViewById(R.id.rvPracticeList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImportantQuestionPracticeAdapter(this, questionList, false, this);
        rvList.setAdapter(adapter);
        impQuestionImpl = new ImpQuestionImpl(this);
        // Selects index 0, All, to start the first load.
        onSubjectClick(0);
    }

    /** Loads the first page of the subject at this position ("" for all). */
    @Override
    public void onSubjectClick(int position) {
        // Recorded even while a request is pending, so loadNewerChoice can pick it up when the
        // reply arrives.
        subjectId = subjectIds.get(position);
        // While All is loading, tapping Physics and then Chemistry sends nothing. When the All
        // reply arrives it is discarded and only Chemistry is requested.
        if (requestedSubjectId == null) {
            loadSubject();
        }
    }

    private void loadSubject() {
        // Set before the call, so a tap arriving before the reply is queued rather than sent.
        requestedSubjectId = subjectId;
        Preference preference = Preference.getInstance(this);
        // Every field is sent as a text/plain RequestBody. The page is always "1" and load-more is
        // false, so an empty result still reaches onSuccess.
        MediaType text = MediaType.parse("text/plain");
        impQuestionImpl.getImpQues(preference.getHeader(), RequestBody.create(text, preference.getBoardId()),
                RequestBody.create(text, preference.getMediumId()), RequestBody.create(text, preference.getClassId()),
                RequestBody.create(text, requestedSubjectId), RequestBody.create(text, "1"), false);
    }

    /**
     * Ends the pending request. When another subject was chosen meanwhile, it loads that one and
     * returns true.
     */
    private boolean loadNewerChoice() {
        String loaded = requestedSubjectId;
        // Cleared before any reload so that loadSubject can set it again for the next request.
        requestedSubjectId = null;
        // The reply belongs to the subject still chosen, so it is current and the caller shows it.
        if (subjectId.equals(loaded)) {
            return false;
        }
        loadSubject();
        return true;
    }

    @Override
    public void onSuccess(ImportantQuestionResponse importantQuestionResponse) {
        // A stale reply is dropped without touching the list, since the newer request has already
        // been sent.
        if (loadNewerChoice()) {
            return;
        }
        // Set only when a reply is actually shown, so it always matches questionList.
        listSubjectId = subjectId;
        questionList.clear();
        questionList.addAll(importantQuestionResponse.getImportantQuestion());
        adapter.notifyDataSetChanged();
        // An empty first page shows no_data_found; otherwise the message is cleared.
        tvMessage.setText(questionList.isEmpty() ? getString(R.string.no_data_found) : "");
    }

    @Override
    public void onFail() {
        // A failure for a subject the user has already left is ignored, and the new subject is
        // loaded instead.
        if (loadNewerChoice()) {
            return;
        }
        // The previous list stays on screen beneath the error text.
        tvMessage.setText(R.string.something_wrong);
    }

    @Override
    public void onItemClick(int position) {
        // Resets the static Constant.pageIndexIQ to 1, the page this screen has loaded, before
        // opening the details screen.
        Constant.pageIndexIQ = 1;
        Intent intent = new Intent(this, ImprtantQuestionDetailsActivity.class);
        // A new ArrayList copy, cast to Serializable for putExtra.
        intent.putExtra("queList", (Serializable) new ArrayList<>(questionList));
        intent.putExtra("position", position);
        intent.putExtra("subId", listSubjectId);
        // Request code 3 is what onActivityResult checks for before taking the returned list.
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data replaces the list; cancelling keeps it.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            questionList.clear();
            // The returned list replaces the shown one, and listSubjectId is left unchanged.
            questionList.addAll((List<ImportantQuestionResponse.ImportantQuestion>) data.getSerializableExtra("list"));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Syllabus replies are never requested here; the filter uses whatever the cache held at
     * onCreate.
     */
    @Override
    public void onSubjectSuccess() {
    }
}
