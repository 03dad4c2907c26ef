// PLACEHOLDER: owned by account
package com.velvitec.smartstudy.presentation.boardselection.chooseclass;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder until its owner's screen is merged. */
public class ChooseClassActivity extends AppCompatActivity {
}
