// PLACEHOLDER: owned by account
package com.velvitec.smartstudy.presentation.login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page given under the "url" extra.
 */
public class TermsWebViewActivity extends AppCompatActivity {
}
