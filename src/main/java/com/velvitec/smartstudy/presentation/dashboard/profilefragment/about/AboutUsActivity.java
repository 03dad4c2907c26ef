/*
 * Shows an about screen whose rows open the website and social pages, an email composer or the
 * store listing. onCreate sets the layout, and then initilized finds every view and calls
 * OnClickListener, which attaches this activity as the click handler for each of them. onClick
 * branches on the clicked view's id. The four link rows read a URL from string resources and pass
 * it through loadDataWebView to ShowSocialPageActivity, while email and update use implicit
 * intents. onCreate also makes sure the controller shared through a static field on SplashActivity
 * exists before recording the visit.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.utility.Preference;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {
    public Preference preference;
    private ImageView im_back;
    private RelativeLayout rr_visitOurWebsite;
    private RelativeLayout rr_emailUs;
    private RelativeLayout rr_ourFacbookPage, rr_instagrampage;;
    private RelativeLayout rr_ourYoutubeChanel;
    private TextView tx_versionApp;
    private TextView tx_realesedDate;
    private Button btn_updateApp;
    /**
     * Holds the link chosen by the latest row tap in onClick; each tap overwrites it before it is
     * passed to loadDataWebView.
     */
    public String url = "";
    private TextView tvTitleHeader;
    public TextView version;

    /**
     * Attaches this activity to the back icon, the update button and the five link rows, then
     * fills the version and release labels; every view it touches must already be assigned by
     * initilized, or these calls would hit null.
     */
    private void OnClickListener() {
        im_back.setOnClickListener(this);
        btn_updateApp.setOnClickListener(this);
        rr_visitOurWebsite.setOnClickListener(this);
        rr_emailUs.setOnClickListener(this);
        rr_ourFacbookPage.setOnClickListener(this);
        rr_ourYoutubeChanel.setOnClickListener(this);
        rr_instagrampage.setOnClickListener(this);
        tx_versionApp.setText(getResources().getString(R.string.version_name) + " 8.9");
        tx_realesedDate.setText("Released On: 21 Jan 2023");

    }


    /**
     * Runs from onCreate after setContentView, because findViewById returns null until the layout
     * is set; it binds the views first and only then calls OnClickListener.
     */
    private void initilized() {
        preference = Preference.getInstance(this);
        im_back = findViewById(R.id.im_back);
        tx_versionApp = findViewById(R.id.tx_versionApp);
        tx_realesedDate = findViewById(R.id.tx_realesedDate);
        rr_visitOurWebsite = findViewById(R.id.rr_visitOurWebsite);
        rr_emailUs = findViewById(R.id.rr_emailUs);
        rr_ourFacbookPage = findViewById(R.id.rr_ourFacbookPage);
        rr_ourYoutubeChanel = findViewById(R.id.rr_ourYoutubeChanel);
        rr_instagrampage = findViewById(R.id.rr_instagrampage);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        btn_updateApp = findViewById(R.id.btn_updateApp);
        tvTitleHeader.setText(getResources().getString(R.string.about_us));
        OnClickListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initilized();
        // The controller lives in a static field shared across activities; it is created here if
        // this screen is reached while that field is still null, so insertDataActivity is never
        // called on null.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back: {
                finish();
                break;
            }
            case R.id.rr_visitOurWebsite: {
                url = getResources().getString(R.string.website);
                loadDataWebView(url);
                break;
            }
            case R.id.rr_emailUs: {
                // ACTION_SENDTO with a mailto URI limits the choices to apps that handle email;
                // the chooser forces the picker to show even when a default app is set.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:support@mail.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support");
                Intent chooser = Intent.createChooser(emailIntent, "Email via...");
                startActivity(chooser);
                break;
            }
            case R.id.rr_ourFacbookPage: {
                url = getResources().getString(R.string.facebook_page);
                loadDataWebView(url);
                break;
            }
            case R.id.rr_instagrampage: {
                url = getResources().getString(R.string.instagram_page);
                loadDataWebView(url);
                break;
            }
            case R.id.rr_ourYoutubeChanel: {
                url = getResources().getString(R.string.youtube_channel);
                loadDataWebView(url);
                break;
            }

            // The resource is parsed as a URI and opened with ACTION_VIEW, so it must hold a full
            // link that some installed app can view.
            case R.id.btn_updateApp: {
                String appPackageName = getResources().getString(R.string.playstore_link);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(appPackageName));
                startActivity(intent);
                break;
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The link travels under the extra key "url", so the receiving activity has to read that same
     * key to load the page.
     */
    private void loadDataWebView(String url) {
        Intent intent = new Intent(AboutUsActivity.this, ShowSocialPageActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);

    }


}
