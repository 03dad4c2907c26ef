/*
 * Fills the shared practice card with question-bank data: the subject name on top and a chapter
 * and question count below. Taps go to an optional listener that is set after construction.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.app.Activity;
import android.view.View;

import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;

import java.util.List;

/**
 * Question-bank cards: subject name, chapters and questions; a tap goes to the listener.
 */
public class QuesBankPracticeAdapter extends PracticeCardAdapter<QuestionBankList> {

    /**
     * Null until setOnItemClickListener is called; taps before that are dropped.
     */
    private onQuesBankClick listener;

    public interface onQuesBankClick {
        void onItemClick(View view, int position);
    }

    public QuesBankPracticeAdapter(Activity activity, List<QuestionBankList> bankList) {
        super(activity, bankList);
    }

    public void setOnItemClickListener(onQuesBankClick listener) {
        this.listener = listener;
    }

    @Override
    String name(QuestionBankList bank) {
        return bank.getSubName();
    }

    @Override
    String info(QuestionBankList bank) {
        // For 12 chapters and 340 questions this gives "12 Chapters • 340 Questions". The counts
        // are joined as the getters return them.
        return bank.getChapCount() + " Chapters • " + bank.getTotalQues() + " Questions";
    }

    @Override
    void onItemClick(View view, int position) {
        if (listener != null)
            listener.onItemClick(view, position);
    }
}
