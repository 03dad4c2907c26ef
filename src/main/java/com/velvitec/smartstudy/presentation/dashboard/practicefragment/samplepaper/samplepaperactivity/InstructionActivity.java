/*
 * Reuses the shared papers host layout, revealing only its text and Start button. It relays its
 * own intent extras so the paper screen receives everything the caller sent.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;

/**
 * Shown the first time a sample paper is opened: the instructions, then Start opens the paper in
 * SamplePDFActivity with the same extras and status "1", and marks the instructions as seen.
 */
public class InstructionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers_host);
        ((TextView) findViewById(R.id.tvPapersTitle)).setText(getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_NAME));
        TextView text = findViewById(R.id.tvPapersText);
        text.setText(R.string.papers_instruction);
        text.setVisibility(View.VISIBLE);
        findViewById(R.id.imPapersBack).setOnClickListener(v -> finish());
        View start = findViewById(R.id.btnPapersStart);
        start.setVisibility(View.VISIBLE);
        start.setOnClickListener(v -> {
            Preference preference = Preference.getInstance(this);
            // The flag is set and saved before navigating, so it is stored even if the user leaves
            // the next screen at once.
            preference.setSamplePaperActivtyStarted(true);
            preference.save(this);
            // Copies every incoming extra; KEY_SAMPLE_PAPER_STATUS is then set to "1", replacing
            // any value the caller sent.
            Intent intent = new Intent(this, SamplePDFActivity.class).putExtras(getIntent());
            intent.putExtra(Constant.KEY_SAMPLE_PAPER_STATUS, "1");
            startActivity(intent);
            // Finishing removes the instructions from the back stack, so back from the paper
            // returns to where the user started.
            finish();
        });
    }
}
