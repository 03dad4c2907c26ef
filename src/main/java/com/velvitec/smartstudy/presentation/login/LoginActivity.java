package com.velvitec.smartstudy.presentation.login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The login screen: user name and password against api/Account/Login.
 */
public class LoginActivity extends AppCompatActivity {
}
