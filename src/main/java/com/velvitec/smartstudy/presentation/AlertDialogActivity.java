/*
 * Shows a full-screen message asking the user to rest, worded by the boolean extra isShowForReset:
 * true gives the minimum-rest text, false gives the hour-of-use text, and no extra keeps the
 * layout's own text. The OK button and Back both call finishAffinity and then finishAndRemoveTask,
 * which closes this task's activities and removes the task.
 */
package com.velvitec.smartstudy.presentation;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;

public class AlertDialogActivity extends AppCompatActivity {

    public TextView textDialog;
    public Button btnOk;

    @Override
    public void onBackPressed() {
        finishAffinity();
        finishAndRemoveTask();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before setContentView, because requesting a window feature after the
        // content is set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_alert_dialog);
        textDialog = findViewById(R.id.text_dialog);
        btnOk = findViewById(R.id.button_dialog);
        if (getIntent().hasExtra("isShowForReset")) {
            if (getIntent().getBooleanExtra("isShowForReset", false)) {
                textDialog.setText(("You have not taken minimum rest. please take rest for 15 minutes."));
            } else {
                textDialog.setText(("You Are using application since 1 hour. Please take rest for 15 minutes."));
            }
        }


        btnOk.setOnClickListener(view -> onBackPressed());
    }
}
