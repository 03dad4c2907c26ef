/*
 * Shows a payment page in a WebView and reports the outcome to the activity that started it.
 * initUi reads the url and dbId extras, normalises the url and loads it. When the visited history
 * reaches a page matching one of four callback address fragments, getStatus asks the server for
 * the status of dbId. A "paid" status goes through getUserProfile, which stores the refreshed
 * licence and activation details in Preference before calling redirect. Any other status, or a
 * null body, goes straight to redirect, which returns RESULT_OK with the status and closes the
 * screen.
 */
package com.velvitec.smartstudy.presentation.subscription;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.subscription.model.PaymentStatusResponse;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfuserprofile.RfUserProfile;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionsPaymentActivity extends AppCompatActivity {

    public WebView webView;

    public String url = "";

    /**
     * Replaced in initUi by the launching intent's extra. getStatus sends this value to the
     * server.
     */
    public String dbId = "";

    public ImageView imgBack;

    public RfApi apiInterface;
    private ProgressDialog progressDialog;
    private Preference preference;

    /**
     * Back steps through the page history first, so leaving a gateway page does not abandon the
     * payment. Only at the first page does the activity close, and it then returns no result and
     * the default cancelled code.
     */
    @Override public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.apiInterface = ApiClient.getClient().create(RfApi.class);
        this.preference = Preference.getInstance(this);
        // The layout must be set before initUi, because initUi looks up the WebView and back
        // button.
        setContentView(R.layout.activity_subscriptions_payment);
        initUi();
    }

    /**
     * Schedules getStatus two seconds later on the Handler of the calling thread's looper.
     */
    private void ForcePayment() {
        new Handler().postDelayed(new Runnable()
        {

            @Override
            public void run() {
                getStatus();
            }
        }, 2000L);
    }

    /**
     * Each call creates a new non-cancellable dialog and overwrites progressDialog. The response
     * and failure paths both dismiss the latest one.
     */
    private void getStatus() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();

        apiInterface.getPaymentStatus(this.dbId).enqueue(new Callback<PaymentStatusResponse>() {
            @Override
            public void onResponse(Call<PaymentStatusResponse> call, Response<PaymentStatusResponse> response) {
                PaymentStatusResponse result = response.body();
                progressDialog.dismiss();

                // A null body is reported to the caller as "cancelled". A network failure, handled
                // in onFailure, only dismisses the dialog and leaves the page open.
                if (result == null) {
                    redirect("cancelled");
                } else {
                    Logging.d("getPaymentStatus",result.getPaymentStatus());
                    // Only "paid" refreshes the profile before returning. Any other string is
                    // passed back unchanged, and SubscriptionsActivity acts only on "paid".
                    if (result.getPaymentStatus().equals("paid")) {
                        getUserProfile(preference.getHeader(), result.getPaymentStatus());
                    } else {
                        redirect(result.getPaymentStatus());
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentStatusResponse> call, Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Looks up the profile with the stored header. If the server reports success false, the
     * original paymentStatus is still returned. Only a null body turns it into "cancelled", and a
     * network failure leaves the screen open.
     */
    private void getUserProfile(String authToken, final String paymentStatus) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();

        apiInterface.getUserProfile(authToken).enqueue(new Callback<RfUserProfile>() {
            @Override
            public void onResponse(Call<RfUserProfile> call, Response<RfUserProfile> response) {
                RfUserProfile result = response.body();
                progressDialog.dismiss();

                if (result == null) {
                    redirect("cancelled");
                    return;
                } else if (result.getSuccess() != null && result.getSuccess()) {
                    preference.setActvationDate(result.getData().getActivationDate());
                    preference.setUserEndDate(result.getData().getUserEndDateText());
                    preference.setInstituteUserID(result.getData().getInstituteUserID());
                    preference.setActvationKey(result.getData().getLicenceKey());
                    preference.setClassName(Utility.toTitleCase(result.getData().getClassNameDisp()));
                    preference.setFreeTrialDays(String.valueOf(result.getData().getFreeTrialDays()));

                    // Overwrites the key set above so that a null licence key is stored as an
                    // empty string.
                    if (result.getData().getLicenceKey() != null) {
                        preference.setActvationKey(result.getData().getLicenceKey());
                    } else {
                        preference.setActvationKey("");
                    }
                    // Writes the updated fields to storage before redirect closes the screen.
                    preference.save(getBaseContext());
                }
                redirect(paymentStatus);
            }

            @Override
            public void onFailure(Call<RfUserProfile> call, Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void initUi() {
        this.webView = findViewById(R.id.webViewTerms);
        this.imgBack = findViewById(R.id.imgBack);

        Intent intent = getIntent();
        try {
            if (intent != null) {
                this.url = intent.getStringExtra("url");
                this.dbId = intent.getStringExtra("dbId");
                Logging.d("dbId",this.dbId);
            }
            String str = this.url;
            if (str == null || str.equalsIgnoreCase("") || this.url.equalsIgnoreCase("null")) {
                this.url = getString(R.string.terms_web_view);
            } else if (!this.url.startsWith("http://") && !this.url.startsWith("https://")) {
                this.url = "http://" + this.url;
            }
            // A fixed mobile-browser user-agent replaces the WebView default. JavaScript is
            // enabled, and the wide viewport with overview mode fits the page to the screen width.
            this.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 9; Pixel 2 XL Build/PPP3.180510.008) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.87 Mobile Safari/537.36");
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.setWebChromeClient(new WebChromeClient());
            this.webView.getSettings().setUseWideViewPort(true);
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.setWebViewClient(new WebViewClient() {
                // Checks the payment status once the gateway redirects to a callback page
                @Override
                public void doUpdateVisitedHistory(WebView webView, String str2, boolean z) {
                    super.doUpdateVisitedHistory(webView, str2, z);
                    // Uses the WebView's current url rather than the callback's argument. Matching
                    // is a case-insensitive substring search, so query text after the callback
                    // path still matches.
                    String url = webView.getUrl();
                    Logging.d("url change", url);
                    if (url.toLowerCase().indexOf("staging.api.learnhub.example/api/stripe/callback-order-id".toLowerCase()) >= 0 ||
                            url.toLowerCase().indexOf("srv.learnhub.example/api/stripe/callback-order-id".toLowerCase()) >= 0 ||
                            url.toLowerCase().indexOf("staging.portal.learnhub.example/CCAvenuePaymentMaster/CCAvenueResponse?OrderId".toLowerCase()) >= 0 ||
                            url.toLowerCase().indexOf("portal.learnhub.example/CCAvenuePaymentMaster/CCAvenueResponse?OrderId".toLowerCase()) >= 0) {
                        getStatus();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String str2) {
                    Logging.d("url change", str2);
                    // Returning false lets the WebView itself load every navigation, including
                    // gateway redirects. This override only logs the address.
                    return false;
                }

            });
            Logging.d("CheckUrl", "initUi: " + this.url);
            this.webView.loadUrl(this.url);
            this.imgBack.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.imgBack.setOnClickListener(v -> finish());
    }

    /**
     * Always returns RESULT_OK, whatever the status, so the caller must check the paymentStatus
     * extra.
     */
    private void redirect(String paymentStatus) {
        setResult(RESULT_OK, new Intent().putExtra("paymentStatus", paymentStatus));
        finish();
    }
}
