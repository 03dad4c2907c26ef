package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvitec.smartstudy.model.DownloadDataModel;

/**
 * The download queue: screens add files to fetch, DownloadDataService takes them in order
 * (getFirstData) and removes each one when it is done (deleteData).
 */
public class DownloadDataDBController implements DBConstant {
    private static DownloadDataDBController instance;
    private Context context;

    private DownloadDataDBController(Context context) {
        this.context = context;
    }

    public static DownloadDataDBController getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDataDBController(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Queues the file. A file already queued under the same id and type is queued once.
     */
    public void insertData(DownloadDataModel model) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(DOWNLOAD_ID, model.getId());
            contentValues.put(DOWNLOAD_TYPE, model.getType());
            contentValues.put(DOWNLOAD_TITLE, model.getTitle());
            contentValues.put(DOWNLOAD_PATH, model.getDownloadPath());
            DBHelper helper = DBHelper.getInstance(context);
            if (helper.update(TABLE_DOWNLOAD_DATA, contentValues, DOWNLOAD_ID + " = ? AND " + DOWNLOAD_TYPE + " = ?", new String[]{model.getId(), model.getType()}) == 0)
                helper.insert(TABLE_DOWNLOAD_DATA, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The oldest queued file, or null when the queue is empty.
     */
    public DownloadDataModel getFirstData() {
        DownloadDataModel model = null;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllOrderBy(TABLE_DOWNLOAD_DATA, "rowid", " ASC");
            if (cursor.moveToFirst()) {
                model = new DownloadDataModel();
                model.setId(cursor.getString(cursor.getColumnIndex(DOWNLOAD_ID)));
                model.setType(cursor.getString(cursor.getColumnIndex(DOWNLOAD_TYPE)));
                model.setTitle(cursor.getString(cursor.getColumnIndex(DOWNLOAD_TITLE)));
                model.setDownloadPath(cursor.getString(cursor.getColumnIndex(DOWNLOAD_PATH)));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Removes the file from the queue.
     */
    public void deleteData(String id, String type) {
        try {
            DBHelper.getInstance(context).delete(TABLE_DOWNLOAD_DATA, DOWNLOAD_ID + " = ? AND " + DOWNLOAD_TYPE + " = ?", new String[]{id, type});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
