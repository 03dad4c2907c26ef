// PLACEHOLDER: owned by home
package com.velvitec.smartstudy.presentation.dashboard;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home (placeholder until the home screen lands).
 */
public class HomeTabActivity extends AppCompatActivity {
}
