package com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;

/**
 * Results of ImpQuestionImpl's important-question and syllabus calls, and the click on an
 * important question.
 */
public interface ImportantQuestionCallBacks {

    void onSuccess(ImportantQuestionResponse importantQuestionResponse);

    void onFail();

    void onItemClick(int position);

    void onSubjectSuccess();
}
