/*
 * Sets up the back, Buy and Continue buttons once in onCreate and refreshes the licence text in
 * onResume, so returning from SubscriptionsActivity shows any new licence.
 * SplashActivity.hasLicence decides which text appears. With a licence, the text is formatted from
 * the activation key, activation date, end date and class name; without one, it is the no-licence
 * message.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.subscription.SubscriptionsActivity;
import com.velvitec.smartstudy.utility.Preference;

/**
 * Shows the licence state that Preference holds. Buy opens SubscriptionsActivity; Continue, shown
 * only while the licence is valid, goes on to home.
 */
public class SubscriptionDetailsActivity extends AppCompatActivity {

    /**
     * Request code for SubscriptionsActivity; the screen refreshes in onResume when the user comes
     * back.
     */
    private static final int BUY = 1;

    public TextView tvLicence;
    public View btnContinue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_details);
        tvLicence = findViewById(R.id.tvLicence);
        btnContinue = findViewById(R.id.btnContinue);
        findViewById(R.id.imgBack).setVisibility(View.VISIBLE);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnBuy).setOnClickListener(v -> startActivityForResult(new Intent(this, SubscriptionsActivity.class), BUY));
        btnContinue.setOnClickListener(v -> {
            // Clearing the task leaves home as the only activity, so Back from home does not come
            // back to this screen.
            startActivity(new Intent(this, HomeTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Preference preference = Preference.getInstance(this);
        boolean valid = SplashActivity.hasLicence(preference);
        tvLicence.setText(valid ? getString(R.string.account_licence, preference.getActvationKey(), preference.getActvationDate(),
                preference.getUserEndDate(), preference.getClassName()) : getString(R.string.account_no_licence));
        // Continue is hidden without a licence, which leaves only Buy and back.
        btnContinue.setVisibility(valid ? View.VISIBLE : View.GONE);
    }
}
