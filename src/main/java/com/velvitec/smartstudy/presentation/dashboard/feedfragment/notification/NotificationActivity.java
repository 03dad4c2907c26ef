/*
 * Builds one text block from every row of the notification table, shows it in the reused
 * practice-list layout, then sets the read flag on all rows. An empty table leaves the text empty,
 * and the no_data_found string is shown instead. Everything runs synchronously in onCreate on the
 * main thread.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DBConstant;
import com.velvitec.smartstudy.database.DBHelper;

/**
 * The notifications received (title and message, newest last) from the local table; opening the
 * screen marks them all read.
 */
public class NotificationActivity extends AppCompatActivity implements DBConstant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_list);
        ((TextView) findViewById(R.id.tvTitleHeader)).setText(R.string.practice_notifications);
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        StringBuilder text = new StringBuilder();
        DBHelper helper = DBHelper.getInstance(this);
        Cursor cursor = helper.selectAll(TABLE_NOTIFICATION);
        // Each row adds title, newline, message and a blank line; two rows give
        // "T1\nM1\n\nT2\nM2\n\n", and the trim before display drops the final blank line.
        while (cursor.moveToNext()) {
            text.append(cursor.getString(cursor.getColumnIndexOrThrow(NOTIFICATION_TITLE))).append('\n')
                    .append(cursor.getString(cursor.getColumnIndexOrThrow(NOTIFICATION_MESSAGE))).append("\n\n");
        }
        cursor.close();
        ContentValues read = new ContentValues();
        read.put(NOTIFICATION_IS_READ, 1);
        // A null selection marks every row in the table as read, not just the rows shown above.
        helper.update(TABLE_NOTIFICATION, read, null, null);
        ((TextView) findViewById(R.id.tvPracticeMessage)).setText(text.length() > 0 ? text.toString().trim() : getString(R.string.no_data_found));
    }
}
