package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * Remembers when each (id, api) pair was last fetched from the server, e.g. ("Practice",
 * "Practice") or (subjectId, "videoBySubject"), so that screens refresh cached data at most once
 * per SYNC_INTERVAL.
 */
public class SyncDBController implements DBConstant {
    private static SyncDBController instance;
    /**
     * How long a sync stays fresh: one day.
     */
    public static final long SYNC_INTERVAL = 24L * 60 * 60 * 1000;
    private Context context;

    private SyncDBController(Context context) {
        this.context = context;
    }

    public static SyncDBController getInstance(Context context) {
        if (instance == null) {
            instance = new SyncDBController(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * True when the pair was never synced or its last sync is SYNC_INTERVAL old or more. A failed
     * query also returns true, so the data is fetched again.
     */
    public boolean isNeedToSync(String id, String apiName) {
        boolean needToSync = true;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere(TABLE_SYNC, SYNC_ID + " = ? AND " + SYNC_API_NAME + " = ?", new String[]{id, apiName});
            if (cursor.moveToFirst()) {
                long syncTime = cursor.getLong(cursor.getColumnIndex(SYNC_TIME));
                needToSync = System.currentTimeMillis() - syncTime >= SYNC_INTERVAL;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return needToSync;
    }

    /**
     * Records now as the pair's last sync, updating its row or adding one.
     */
    public void addOrUpdateSync(String id, String apiName) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(SYNC_ID, id);
            contentValues.put(SYNC_API_NAME, apiName);
            contentValues.put(SYNC_TIME, System.currentTimeMillis());
            DBHelper helper = DBHelper.getInstance(context);
            if (helper.update(TABLE_SYNC, contentValues, SYNC_ID + " = ? AND " + SYNC_API_NAME + " = ?", new String[]{id, apiName}) == 0)
                helper.insert(TABLE_SYNC, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
