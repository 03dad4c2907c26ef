package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvitec.smartstudy.model.ChapterStatus;
import com.velvitec.smartstudy.model.ModuleStatus;
import com.velvitec.smartstudy.model.SubjectStatus;

/**
 * Keeps the institute's content visibility: which modules, subjects and chapters the app shows.
 * A status is stored as 1 (shown) or 0 (hidden); "exist" below means a hidden row exists.
 */
public class ModuleStatusDBController implements DBConstant {
    private static ModuleStatusDBController instance;
    private Context context;

    private ModuleStatusDBController(Context context) {
        this.context = context;
    }

    public static ModuleStatusDBController getInstance(Context context) {
        if (instance == null) {
            instance = new ModuleStatusDBController(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 0 for a status of false (or "false", 0, "0"), otherwise 1; a missing status counts as shown.
     */
    private int shown(Object status) {
        String value = String.valueOf(status);
        return value.equalsIgnoreCase("false") || value.equals("0") ? 0 : 1;
    }

    /**
     * Deletes every module, subject and chapter status row.
     */
    public void deleteModuleStatusData() {
        try {
            DBHelper.getInstance(context).delete(TABLE_MODULE_STATUS, null, null);
            DBHelper.getInstance(context).delete(TABLE_SUBJECT_STATUS, null, null);
            DBHelper.getInstance(context).delete(TABLE_CHAPTER_STATUS, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertModule(ModuleStatus moduleStatus) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MODULE_CODE, moduleStatus.getModuleCode());
            contentValues.put(MODULE_STATUS, shown(moduleStatus.getModuleStatus()));
            DBHelper.getInstance(context).insert(TABLE_MODULE_STATUS, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertSubject(SubjectStatus subjectStatus) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MODULE_CODE, subjectStatus.getModuleCode());
            contentValues.put(STATUS_SUBJECT_ID, subjectStatus.getSubjectID());
            contentValues.put(SUBJECT_STATUS, shown(subjectStatus.getSubjectStatus()));
            DBHelper.getInstance(context).insert(TABLE_SUBJECT_STATUS, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertChapter(ChapterStatus chapterStatus) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MODULE_CODE, chapterStatus.getModuleCode());
            contentValues.put(STATUS_SUBJECT_ID, chapterStatus.getSubjectID());
            contentValues.put(STATUS_CHAPTER_ID, chapterStatus.getChapterID());
            contentValues.put(CHAPTER_STATUS, shown(chapterStatus.getChapterStatus()));
            DBHelper.getInstance(context).insert(TABLE_CHAPTER_STATUS, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the module is hidden (a row of it with status 0), so its section is not shown.
     * A module without a row is shown.
     */
    public boolean isModuleExist(String moduleCode) {
        return exists(TABLE_MODULE_STATUS, MODULE_CODE + " = ? AND " + MODULE_STATUS + " = ?", new String[]{moduleCode, "0"});
    }

    /**
     * True when the subject is hidden in that module (a row with status 0).
     */
    public boolean isSubjectExist(String moduleCode, String subjectId) {
        return exists(TABLE_SUBJECT_STATUS, MODULE_CODE + " = ? AND " + STATUS_SUBJECT_ID + " = ? AND " + SUBJECT_STATUS + " = ?",
                new String[]{moduleCode, subjectId, "0"});
    }

    private boolean exists(String table, String where, String[] args) {
        boolean isExist = false;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere(table, where, args);
            isExist = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }
}
