package com.facebook.accountkit;

/**
 * Stand-in for the R class of Account Kit (com.facebook.android:account-kit-sdk), with only the
 * fields that exam.support.ErrorScreen reads. The SDK's resources are not in this build, so the
 * ids name no resource: inflating the layout throws Resources.NotFoundException.
 */
public final class R {
    private R() {
    }

    public static final class layout {
        public static int com_accountkit_fragment_error_bottom = 0x7f0d0001;
    }

    public static final class id {
        public static int com_accountkit_start_over_button = 0x7f0a0001;
    }
}
