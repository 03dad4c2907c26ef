// PLACEHOLDER: owned by account
package com.velvitec.smartstudy.presentation.dashboard.profilefragment;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder until its owner's screen is merged. */
public class SubscriptionDetailsActivity extends AppCompatActivity {
}
