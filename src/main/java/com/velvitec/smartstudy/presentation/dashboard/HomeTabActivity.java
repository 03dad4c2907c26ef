// PLACEHOLDER: owned by home
package com.velvitec.smartstudy.presentation.dashboard;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen and tab host; PracticeFragment calls cartIntent.
 */
public class HomeTabActivity extends AppCompatActivity {

    public void cartIntent(View view) {
    }
}
