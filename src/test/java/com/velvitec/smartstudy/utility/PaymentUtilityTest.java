/*
 * Checks two PaymentUtility rules: which modules the settings JSON marks free, and how a free
 * trial is measured in days from the account's created date, with the trial length kept in
 * Preference. Robolectric supplies the application context that Preference needs.
 */
package com.velvitec.smartstudy.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The purchase and free-trial rules that the practice gates rest on. */
@RunWith(RobolectricTestRunner.class)
public class PaymentUtilityTest {

    @Test
    public void aSectionIsFreeOnlyWhenTheSettingsSaySo() {
        // As the asserts show, ModuleStatus 0 means paid and 1 means free.
        String setting = "{\"data\":[{\"ModuleCode\":\"SAMPLE_PAPER\",\"ModuleStatus\":0},"
                + "{\"ModuleCode\":\"QUESTION_BANK\",\"ModuleStatus\":1}]}";
        assertFalse(PaymentUtility.getIsFreeSection(Constant.SAMPLE_PAPER, setting));
        assertTrue(PaymentUtility.getIsFreeSection(Constant.QUESTION_BANK, setting));
        // A module that is missing from the settings counts as free.
        assertTrue(PaymentUtility.getIsFreeSection(Constant.PATTERN_ANALYSIS, setting));
    }

    @Test
    public void theFreeTrialLastsItsDaysFromTheCreatedDate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Preference.getInstance(context).setFreeTrialDays("7");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // The trial ends seven days after the created day, in dd/MM/yyyy form; created two days
        // ago, the user is still within the trial.
        String created = day.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)));
        String trialEnd = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                .format(new Date(day.parse(created).getTime() + TimeUnit.DAYS.toMillis(7)));

        assertTrue(PaymentUtility.isNewUser(context, created));
        assertEquals(trialEnd, PaymentUtility.getFreeDate(context, created));

        // Thirty days ago is past the seven-day trial, so the user is no longer new and
        // getFreeDate returns an empty string.
        String longAgo = day.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)));
        assertFalse(PaymentUtility.isNewUser(context, longAgo));
        assertEquals("", PaymentUtility.getFreeDate(context, longAgo));
    }
}
