// PLACEHOLDER: owned by account
package com.velvitec.smartstudy.presentation.login;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder until its owner's screen is merged. */
public class TermsWebViewActivity extends AppCompatActivity {
}
