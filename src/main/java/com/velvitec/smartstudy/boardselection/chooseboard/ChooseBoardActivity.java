// PLACEHOLDER: owned by account
package com.velvitec.smartstudy.boardselection.chooseboard;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder until its owner's screen is merged. */
public class ChooseBoardActivity extends AppCompatActivity {
}
