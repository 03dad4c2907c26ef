/*
 * Supplies PracticeCardAdapter with a name and an info line for each ExamAnalysis, and forwards
 * onItemClick calls to one optional listener.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.app.Activity;
import android.view.View;

import com.velvitec.smartstudy.repository.pojo.rfpractice.ExamAnalysis;

import java.util.List;

/**
 * Exam-analysis cards: subject name, years and chapters; a tap goes to the listener.
 */
public class AnalysisAdapter extends PracticeCardAdapter<ExamAnalysis> {

    private onRecyclerSolutionClickListener listener;

    public interface onRecyclerSolutionClickListener {
        void onItemExamAnalysisClickListener(View view, int position);
    }

    public AnalysisAdapter(Activity activity, List<ExamAnalysis> analysisList) {
        super(activity, analysisList);
    }

    public void setOnItemExamAnalysisClickListener(onRecyclerSolutionClickListener listener) {
        this.listener = listener;
    }

    @Override
    String name(ExamAnalysis analysis) {
        return analysis.getSubName();
    }

    @Override
    String info(ExamAnalysis analysis) {
        // With a year count of 5 and a chapter count of 12 the line reads "5 Years • 12 Chapters";
        // the counts are joined as they are, with no singular form.
        return analysis.getYearCount() + " Years • " + analysis.getChapterCount() + " Chapters";
    }

    @Override
    void onItemClick(View view, int position) {
        // With no listener set, the click is dropped.
        if (listener != null)
            listener.onItemExamAnalysisClickListener(view, position);
    }
}
