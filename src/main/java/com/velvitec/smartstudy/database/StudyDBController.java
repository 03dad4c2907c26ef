package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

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

    /**
     * The subject's syllabus file path once it is recorded as downloaded (status 1), or null.
     */
    public String getDownloadedSyllabusPath(String subjectId) {
        String filePath = null;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere(TABLE_SYLLABUS, SYLLABUS_SUBJECT_ID + " = ? AND "
                    + SYLLABUS_IS_DOWNLOAD + " = ?", new String[]{subjectId, "1"});
            if (cursor.moveToFirst())
                filePath = cursor.getString(cursor.getColumnIndex(SYLLABUS_FILE_PATH));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }
}
