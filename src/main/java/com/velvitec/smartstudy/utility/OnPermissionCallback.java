package com.velvitec.smartstudy.utility;

/**
 * Result of a runtime permission request made through UnivarsalMethods.
 */
public interface OnPermissionCallback {

    void onPermissionSuccess();

    void onPermissionFail();
}
