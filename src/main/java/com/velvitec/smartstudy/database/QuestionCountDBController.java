package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;

/**
 * Records question views in the local database, one row per view.
 */
public class QuestionCountDBController implements DBConstant {
    private static QuestionCountDBController instance;
    private Context context;

    private QuestionCountDBController(Context context) {
        this.context = context;
    }

    public static QuestionCountDBController getInstance(Context context) {
        if (instance == null) {
            instance = new QuestionCountDBController(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Adds a view of questionId by userId; type names the section ("4" for important questions).
     * Every call adds a row, so a question seen twice counts twice.
     */
    public void insertQuestionCount(String questionId, String userId, String type) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COUNT_QUESTION_ID, questionId);
            contentValues.put(COUNT_USER_ID, userId);
            contentValues.put(COUNT_TYPE, type);
            contentValues.put(COUNT_TIME, System.currentTimeMillis());
            DBHelper.getInstance(context).insert(TABLE_QUESTION_COUNT, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
