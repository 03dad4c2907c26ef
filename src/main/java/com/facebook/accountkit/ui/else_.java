package com.facebook.accountkit.ui;

/**
 * Account Kit's login-flow screen under its R8 name; the served SDK has no class of this name.
 * Its members are not used.
 */
public class else_ {
}
