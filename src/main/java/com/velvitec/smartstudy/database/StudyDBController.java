package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;

/**
 * Keeps the download state of each subject's syllabus file in the local database.
 */
public class StudyDBController implements DBConstant {
    private static StudyDBController instance;
    private Context context;

    private StudyDBController(Context context) {
        this.context = context;
    }

    public static StudyDBController getInstance(Context context) {
        if (instance == null) {
            instance = new StudyDBController(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Sets the subject's syllabus status (1 downloaded, 0 not) and file path, adding its row when
     * there is none.
     */
    public void updateDownloadedSyllabusStatus(String subjectId, int status, String filePath) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(SYLLABUS_SUBJECT_ID, subjectId);
            contentValues.put(SYLLABUS_IS_DOWNLOAD, status);
            contentValues.put(SYLLABUS_FILE_PATH, filePath);
            DBHelper helper = DBHelper.getInstance(context);
            if (helper.update(TABLE_SYLLABUS, contentValues, SYLLABUS_SUBJECT_ID + " = ?", new String[]{subjectId}) == 0)
                helper.insert(TABLE_SYLLABUS, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
