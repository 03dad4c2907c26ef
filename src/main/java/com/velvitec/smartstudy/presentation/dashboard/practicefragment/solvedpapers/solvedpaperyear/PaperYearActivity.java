// PLACEHOLDER: owned by papers
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.solvedpaperyear;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A subject's solved-paper years.
 */
public class PaperYearActivity extends AppCompatActivity {
}
