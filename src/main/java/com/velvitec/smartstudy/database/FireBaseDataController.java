package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the app's usage counts in the local database: one row per key and day, counting how
 * often it was recorded that day. insertDataActivity counts screen opens; isExist counts feature
 * uses such as "favorite_mark" and "important_Question_view".
 */
public class FireBaseDataController implements DBConstant {
    private static FireBaseDataController instance;
    /**
     * The key under which insertDataActivity counts screen opens.
     */
    public static final String KEY_ACTIVITY = "activity";
    private Context context;

    private FireBaseDataController(Context context) {
        this.context = context;
    }

    /**
     * The first call fixes the context (its application context).
     */
    public static FireBaseDataController getInstance(Context context) {
        if (instance == null) {
            instance = new FireBaseDataController(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Counts one screen open for today. Called from each screen's onCreate.
     */
    public void insertDataActivity() {
        isExist(KEY_ACTIVITY);
    }

    /**
     * True when key was already recorded today. Either way this use is counted, so the first use
     * of a day returns false and later ones true. A failed query returns false.
     */
    public boolean isExist(String key) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String where = USAGE_KEY + " = ? AND " + USAGE_DATE + " = ?";
        String[] args = new String[]{key, today};
        boolean isExist = false;
        try {
            DBHelper helper = DBHelper.getInstance(context);
            Cursor cursor = helper.selectAllWhere(TABLE_USAGE, where, args);
            int count = 0;
            if (cursor.moveToFirst()) {
                isExist = true;
                count = cursor.getInt(cursor.getColumnIndex(USAGE_COUNT));
            }
            cursor.close();

            ContentValues contentValues = new ContentValues();
            contentValues.put(USAGE_KEY, key);
            contentValues.put(USAGE_DATE, today);
            contentValues.put(USAGE_COUNT, count + 1);
            if (isExist) helper.update(TABLE_USAGE, contentValues, where, args);
            else helper.insert(TABLE_USAGE, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }
}
