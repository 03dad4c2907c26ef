/*
 * Loads a page into a WebView with JavaScript on, and copies each page's title into the header as
 * the WebView reports it. The URL comes from the "url" intent extra. The header's back image
 * closes the activity at once, while the system back key first steps back through the WebView's
 * history.
 */
package com.velvitec.smartstudy.presentation.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;

/**
 * Shows the page of the "url" extra (terms, FAQ, the institute's payment link) in a WebView, under
 * the page's own title.
 */
public class TermsWebViewActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions_payment);
        webView = findViewById(R.id.webViewTerms);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        TextView title = findViewById(R.id.tvTitleHeader);
        // Cleared so no text shows until onReceivedTitle supplies the loaded page's title.
        title.setText(null);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        });
        String url = getIntent().getStringExtra("url");
        // A null or empty extra loads the terms_web_view string instead, as when SignUpActivity
        // opens this screen with no extra.
        webView.loadUrl(url != null && !url.isEmpty() ? url : getString(R.string.terms_web_view));
        View imgBack = findViewById(R.id.imgBack);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        // Only when no earlier page remains does back leave the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
