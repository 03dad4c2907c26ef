package com.velvitec.smartstudy;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.database.FireBaseDataController;

/**
 * The launcher. The screens share its usage store, creating it when still null.
 */
public class SplashActivity extends AppCompatActivity {

    public static FireBaseDataController fireBaseDataController;
}
