package com.velvitec.smartstudy.utility;

import android.content.Context;

import com.google.gson.Gson;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.repository.pojo.RfFreeSubjectSetting;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.pojo.rfpractice.ExamAnalysis;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SolvedPaper;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The purchase and free-trial rules of the practice sections: which sections must be bought
 * (from the app settings), whether the user is still inside the free trial, and the cart
 * clean-up after each practice refresh.
 */
public class PaymentUtility {

    /**
     * Whether the section must be bought, read from the settings' module list (Preference.getSetting):
     * true unless the row whose ModuleCode is this code has ModuleStatus 0 (free section). A
     * missing row keeps the section paid. PracticeFragment clears its isFree flag when true.
     */
    public static boolean getIsFreeSection(String moduleCode, String setting) {
        RfGetSetting rfGetSetting = new Gson().fromJson(setting, RfGetSetting.class);
        if (rfGetSetting != null && rfGetSetting.getData() != null)
            for (RfFreeSubjectSetting row : rfGetSetting.getData())
                if (moduleCode.equalsIgnoreCase(row.getModuleCode()))
                    return row.getModuleStatus() == null || row.getModuleStatus() != 0;
        return true;
    }

    /**
     * Whether the user was created less than the free-trial days ago (Preference.getFreeTrialDays).
     * No trial days or an unreadable created date: not a new user.
     */
    public static boolean isNewUser(Context context, String createdDate) {
        Date trialEnd = getTrialEnd(context, createdDate);
        return trialEnd != null && System.currentTimeMillis() < trialEnd.getTime();
    }

    /** The last day of the free trial ("dd/MM/yyyy") while it lasts, otherwise "". */
    public static String getFreeDate(Context context, String createdDate) {
        return isNewUser(context, createdDate) ? Utility.formateDate(getTrialEnd(context, createdDate), "dd/MM/yyyy") : "";
    }

    private static Date getTrialEnd(Context context, String createdDate) {
        Date created = Utility.parseDate(createdDate);
        int days;
        try {
            days = Integer.parseInt(Preference.getInstance(context).getFreeTrialDays().trim());
        } catch (NumberFormatException e) {
            days = 0;
        }
        return created == null || days <= 0 ? null : new Date(created.getTime() + TimeUnit.DAYS.toMillis(days));
    }

    /** Takes the subjects the user has bought out of the cart; true when some were bought. */
    public static boolean checkCartDataForPAnalysis(List<ExamAnalysis> list, Preference preference, DatabaseManager databaseManager) {
        boolean bought = false;
        if (list != null)
            for (ExamAnalysis item : list)
                bought |= removeBought(item.isUserBuySubject(), Constant.PATTERN_ANALYSIS, item.getSubId(), databaseManager);
        return bought;
    }

    public static boolean checkCartDataForQBank(List<QuestionBankList> list, Preference preference, DatabaseManager databaseManager) {
        boolean bought = false;
        if (list != null)
            for (QuestionBankList item : list)
                bought |= removeBought(item.isUserBuySubject(), Constant.QUESTION_BANK, item.getSubQuesID(), databaseManager);
        return bought;
    }

    public static boolean checkCartDataForSolvedPaper(List<SolvedPaper> list, Preference preference, DatabaseManager databaseManager) {
        boolean bought = false;
        if (list != null)
            for (SolvedPaper item : list)
                bought |= removeBought(item.isUserBuySubject(), Constant.PREVIOUS_PAPER, item.getSubjectID(), databaseManager);
        return bought;
    }

    public static boolean checkCartDataForSamplePaper(List<SamplePaper> list, Preference preference, DatabaseManager databaseManager) {
        boolean bought = false;
        if (list != null)
            for (SamplePaper item : list)
                bought |= removeBought(Boolean.TRUE.equals(item.getUserBuySubject()), Constant.SAMPLE_PAPER, item.getSubjectID(), databaseManager);
        return bought;
    }

    private static boolean removeBought(boolean bought, String moduleCode, String subjectId, DatabaseManager databaseManager) {
        if (bought)
            databaseManager.deleteCartItem(moduleCode, subjectId);
        return bought;
    }
}
