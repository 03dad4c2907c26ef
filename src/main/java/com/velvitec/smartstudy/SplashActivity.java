package com.velvitec.smartstudy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.login.ActivationCodeActivity;
import com.velvitec.smartstudy.presentation.login.LoginActivity;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. The screens share its usage store, creating it when still null. It shows the
 * splash and stores the app settings (api/Settings/list; a failed call keeps what is stored), then
 * opens the screen that the stored session calls for (see nextScreen).
 */
public class SplashActivity extends AppCompatActivity {

    public static FireBaseDataController fireBaseDataController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (fireBaseDataController == null) {
            fireBaseDataController = FireBaseDataController.getInstance(this);
        }
        fireBaseDataController.insertDataActivity();
        RfClient.getRfApi().rfGetSetting().enqueue(new Callback<RfGetSetting>() {
            @Override
            public void onResponse(Call<RfGetSetting> call, Response<RfGetSetting> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Preference.setSetting(new Gson().toJson(response.body()), SplashActivity.this);
                }
                route();
            }

            @Override
            public void onFailure(Call<RfGetSetting> call, Throwable t) {
                route();
            }
        });
    }

    private void route() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(nextScreen(this));
            finish();
        }, 1500);
    }

    /**
     * No token: the login screen. A token but no valid licence, board or class: the activation
     * screen (on the login path, which goes on to board, class and subscription details).
     * Otherwise: home.
     */
    public static Intent nextScreen(Context context) {
        Preference preference = Preference.getInstance(context);
        if (!isSet(preference.getHeader())) {
            return new Intent(context, LoginActivity.class);
        }
        if (!hasLicence(preference) || !isSet(preference.getBoardId()) || !isSet(preference.getClassId())) {
            return new Intent(context, ActivationCodeActivity.class).putExtra("isFromLogin", true);
        }
        return new Intent(context, HomeTabActivity.class);
    }

    /** A licence key is stored and its end date is readable and not past. */
    public static boolean hasLicence(Preference preference) {
        if (!isSet(preference.getActvationKey())) {
            return false;
        }
        Date end = Utility.parseDate(preference.getUserEndDate());
        return end != null && end.getTime() + 86400000L > System.currentTimeMillis();
    }

    private static boolean isSet(String value) {
        return value != null && !value.isEmpty() && !value.equals(Constant.DEFAULT_ID);
    }
}
