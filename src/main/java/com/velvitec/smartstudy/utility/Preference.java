package com.velvitec.smartstudy.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored state (session, user, board/medium/class, institute, licence, trial, sync and
 * screen flags), kept in the SharedPreferences file "Preference" under keys named as the getters
 * (getBoardId reads "BoardId"). A setter takes effect at once; save writes the file to disk.
 * Strings read null when never stored, except the free date, which reads "".
 */
public class Preference {

    public static final String PREF_NAME = "Preference";

    private static Preference preference;

    private final Context context;
    private final SharedPreferences sharedPreferences;

    private Preference(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** One instance per application; a new application (as in each test) gets a new one. */
    public static synchronized Preference getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (preference == null || preference.context != appContext)
            preference = new Preference(appContext);
        return preference;
    }

    /** The app settings (the JSON of api/Settings/list) stored under "Setting", or null. */
    public static String getSetting(Context context) {
        return getInstance(context).get("Setting");
    }

    /** Stores the app settings (the JSON of api/Settings/list) under "Setting". */
    public static void setSetting(String setting, Context context) {
        getInstance(context).put("Setting", setting);
    }

    /** Stores the institute's default discount and content settings as JSON under "DefaultDiscountData". */
    public static void setDefaultDiscountData(Object defaultDiscount, Context context) {
        getInstance(context).put("DefaultDiscountData", new Gson().toJson(defaultDiscount));
    }

    /** Writes the stored values to disk now. */
    public void save(Context context) {
        sharedPreferences.edit().commit();
    }

    /** Removes every stored value (logout). */
    public void clear() {
        sharedPreferences.edit().clear().commit();
    }

    private String get(String key) {
        return sharedPreferences.getString(key, null);
    }

    private void put(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /** Authorization header value, scheme included. */
    public String getHeader() {
        return get("Header");
    }

    public String getUserId() {
        return get("UserId");
    }

    public String getUserName() {
        return get("UserName");
    }

    public String getEmailId() {
        return get("EmailId");
    }

    public String getMobile() {
        return get("Mobile");
    }

    public String getDeviceID() {
        return get("DeviceID");
    }

    /** URL of the profile photo. */
    public String getUserProfile() {
        return get("UserProfile");
    }

    public String getUriProfileImage() {
        return get("UriProfileImage");
    }

    public void setUriProfileImage(String uriProfileImage) {
        put("UriProfileImage", uriProfileImage);
    }

    public String getBoardId() {
        return get("BoardId");
    }

    public String getMediumId() {
        return get("MediumId");
    }

    public String getClassId() {
        return get("ClassId");
    }

    public String getBoardName() {
        return get("BoardName");
    }

    public String getMediumName() {
        return get("MediumName");
    }

    public String getClassName() {
        return get("ClassName");
    }

    public void setClassName(String className) {
        put("ClassName", className);
    }

    public String getCreatedDate() {
        return get("CreatedDate");
    }

    /** The student's institute, stored as the partner id: by the login, then by activation (the licence's). */
    public String getInstitudeID() {
        return getPartnerID();
    }

    public String getPartnerID() {
        return get("PartnerID");
    }

    public void setPartnerID(String partnerID) {
        put("PartnerID", partnerID);
    }

    public void setInstituteName(String instituteName) {
        put("InstituteName", instituteName);
    }

    public void setInstitudeEmail(String institudeEmail) {
        put("InstitudeEmail", institudeEmail);
    }

    public void setInstituteMobileNo(String instituteMobileNo) {
        put("InstituteMobileNo", instituteMobileNo);
    }

    public void setInstituteUserID(String instituteUserID) {
        put("InstituteUserID", instituteUserID);
    }

    public String getInstituteCode() {
        return get("InstituteCode");
    }

    public void setInstituteCode(String instituteCode) {
        put("InstituteCode", instituteCode);
    }

    public String getInstitudePhone() {
        return get("InstitudePhone");
    }

    public void setInstitudePhone(String institudePhone) {
        put("InstitudePhone", institudePhone);
    }

    /** The institute's payment page, shown by the activation screen when not empty. */
    public String getRazorPageLink() {
        return get("RazorPageLink");
    }

    public void setAppName(String appName) {
        put("AppName", appName);
    }

    public void setSplashScreenImagePath(String splashScreenImagePath) {
        put("SplashScreenImagePath", splashScreenImagePath);
    }

    public void setSplashLoaded(boolean splashLoaded) {
        put("SplashLoaded", splashLoaded);
    }

    public void setAppBrandingImagePath(String appBrandingImagePath) {
        put("AppBrandingImagePath", appBrandingImagePath);
    }

    public String getAppIconImagePath() {
        return get("AppIconImagePath");
    }

    public void setAppIconImagePath(String appIconImagePath) {
        put("AppIconImagePath", appIconImagePath);
    }

    public void setAppSreachIconImagePath(String appSreachIconImagePath) {
        put("AppSreachIconImagePath", appSreachIconImagePath);
    }

    /** Licence key of the activated subscription. */
    public void setActvationKey(String actvationKey) {
        put("ActvationKey", actvationKey);
    }

    public void setActvationDate(String actvationDate) {
        put("ActvationDate", actvationDate);
    }

    /** End date of the licence. */
    public void setUserEndDate(String userEndDate) {
        put("UserEndDate", userEndDate);
    }

    /** Days of free trial, "0" when never stored; PreferenceHelper.getFreeTrials reads it too. */
    public String getFreeTrialDays() {
        return sharedPreferences.getString("FreeTrialDays", "0");
    }

    public void setFreeTrialDays(String freeTrialDays) {
        put("FreeTrialDays", freeTrialDays);
    }

    public boolean getFreeTrialActivated() {
        return sharedPreferences.getBoolean("FreeTrialActivated", false);
    }

    public void setFreeTrialActivated(boolean freeTrialActivated) {
        put("FreeTrialActivated", freeTrialActivated);
    }

    /** Last day of the free trial, or "" when there is none (the purchase gates apply). */
    public String getFreeDate() {
        return sharedPreferences.getString("FreeDate", "");
    }

    public void setFreeDate(String freeDate) {
        put("FreeDate", freeDate);
    }

    /** Pricing country, Constant.INDIA or Constant.OUTSIDE; null until first set. */
    public String getCountry() {
        return get("Country");
    }

    public void setCountry(String country) {
        put("Country", country);
    }

    public void setiNRID(String iNRID) {
        put("INRID", iNRID);
    }

    public void setuSDID(String uSDID) {
        put("USDID", uSDID);
    }

    public String getSyncDate() {
        return get("SyncDate");
    }

    public void setSyncDate(String syncDate) {
        put("SyncDate", syncDate);
    }

    public void setSyncPractice(String syncPractice) {
        put("SyncPractice", syncPractice);
    }

    /** Sent as LastSyncedDate with the practice, chapter and paper set lists. */
    public String getSyncChapterList() {
        return get("SyncChapterList");
    }

    public void setEligibleToPaperApiCall(boolean eligibleToPaperApiCall) {
        put("EligibleToPaperApiCall", eligibleToPaperApiCall);
    }

    public void setFromSolvedPaper(boolean fromSolvedPaper) {
        put("FromSolvedPaper", fromSolvedPaper);
    }

    public boolean isChapterbais() {
        return sharedPreferences.getBoolean("Chapterbais", false);
    }

    public void setChapterbais(boolean chapterbais) {
        put("Chapterbais", chapterbais);
    }

    public boolean isCheckPDFScreen() {
        return sharedPreferences.getBoolean("CheckPDFScreen", false);
    }

    public void setCheckPDFScreen(boolean checkPDFScreen) {
        put("CheckPDFScreen", checkPDFScreen);
    }

    public boolean isSamplePaperActivtyStarted() {
        return sharedPreferences.getBoolean("SamplePaperActivtyStarted", false);
    }

    public void setSamplePaperActivtyStarted(boolean samplePaperActivtyStarted) {
        put("SamplePaperActivtyStarted", samplePaperActivtyStarted);
    }

    /** Ids of the important questions already seen (JSON list under "QuestionIdArrayList"), never null. */
    public ArrayList<String> getQuestionIdArrayList() {
        ArrayList<String> list = new Gson().fromJson(get("QuestionIdArrayList"), new TypeToken<ArrayList<String>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }

    /** Caches the syllabus list (api/syllabus/list) as JSON under "SyllabusArrayList". */
    public void setSyllabusArrayList(List<?> syllabusList) {
        put("SyllabusArrayList", new Gson().toJson(syllabusList));
    }

    /** The cached syllabus list (JSON list under "SyllabusArrayList"), or null. */
    public List<Object> getSyllabusArrayList() {
        return new Gson().fromJson(get("SyllabusArrayList"), new TypeToken<List<Object>>() {
        }.getType());
    }

    /** Time (milliseconds since the epoch, as text) of the last rest reminder, or null. */
    public String getRestReminderTime() {
        return get("RestReminderTime");
    }

    public void setRestReminderTime(String restReminderTime) {
        put("RestReminderTime", restReminderTime);
    }

    // What login and the board, class and licence screens store (account).

    public void setHeader(String header) {
        put("Header", header);
    }

    public void setUserId(String userId) {
        put("UserId", userId);
    }

    public void setUserName(String userName) {
        put("UserName", userName);
    }

    public void setEmailId(String emailId) {
        put("EmailId", emailId);
    }

    public void setMobile(String mobile) {
        put("Mobile", mobile);
    }

    public void setDeviceID(String deviceID) {
        put("DeviceID", deviceID);
    }

    public void setBoardId(String boardId) {
        put("BoardId", boardId);
    }

    public void setMediumId(String mediumId) {
        put("MediumId", mediumId);
    }

    public void setClassId(String classId) {
        put("ClassId", classId);
    }

    public void setBoardName(String boardName) {
        put("BoardName", boardName);
    }

    public void setMediumName(String mediumName) {
        put("MediumName", mediumName);
    }

    public String getActvationKey() {
        return get("ActvationKey");
    }

    public String getActvationDate() {
        return get("ActvationDate");
    }

    public String getUserEndDate() {
        return get("UserEndDate");
    }
}
