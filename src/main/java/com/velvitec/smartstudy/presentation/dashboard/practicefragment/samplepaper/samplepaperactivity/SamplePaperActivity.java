// PLACEHOLDER: owned by papers
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A subject's sample papers or worksheets.
 */
public class SamplePaperActivity extends AppCompatActivity {
}
