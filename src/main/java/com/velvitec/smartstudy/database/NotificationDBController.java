/*
 * One process-wide instance, created by the first getInstance call and kept in a static field,
 * runs a single filtered query through DBHelper and returns how many rows match.
 */
package com.velvitec.smartstudy.database;

import android.content.Context;
import android.database.Cursor;

/**
 * Reads the notifications kept in the local database.
 */
public class NotificationDBController implements DBConstant {
    private static NotificationDBController instance;
    private Context context;

    private NotificationDBController(Context context) {
        this.context = context;
    }

    public static NotificationDBController getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context rather than the caller's means the instance does not
            // hold a closed screen in memory.
            instance = new NotificationDBController(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The number of notifications not read yet (isRead 0); 0 when the query fails.
     */
    public int getUnreadNotificationCount() {
        int count = 0;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere(TABLE_NOTIFICATION, NOTIFICATION_IS_READ + " = ?", new String[]{"0"});
            // getCount reads no columns: for example, three rows with isRead "0" give 3.
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
}
