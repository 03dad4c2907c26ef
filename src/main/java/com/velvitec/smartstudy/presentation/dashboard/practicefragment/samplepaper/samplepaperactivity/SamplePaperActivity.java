package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.bysmaplepaper.SamplePaperTypeFragment;
import com.velvitec.smartstudy.utility.Constant;

/**
 * Shows one subject's sample papers or worksheets in SamplePaperTypeFragment. The purchase values
 * the Practice tab passes are kept in the statics that the fragment's "Buy now" gate reads.
 */
public class SamplePaperActivity extends AppCompatActivity {

    public static boolean isFree;
    public static boolean isBuySubject;
    public static double subjectPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers_host);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        isFree = extras.getBoolean("isFree", false);
        isBuySubject = extras.getBoolean("is_purchased", false);
        subjectPrice = extras.getDouble("subject_price", 0);
        ((TextView) findViewById(R.id.tvPapersTitle)).setText(extras.getString(Constant.KEY_SUBJECT_NAME));
        findViewById(R.id.imPapersBack).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString(Constant.KEY_SUBJECT_ID, extras.getString(Constant.KEY_SUBJECT_ID));
            args.putString(Constant.KEY_SUBJECT_NAME, extras.getString(Constant.KEY_SUBJECT_NAME));
            args.putString(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, extras.getString(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER));
            SamplePaperTypeFragment fragment = new SamplePaperTypeFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.flPapersContainer, fragment).commit();
        }
    }
}
