package com.velvitec.smartstudy.utility;

/**
 * Values shared by several screens: intent and bundle keys, the sample paper and worksheet type
 * values, download types, module codes, free-section codes, country and currency values and the
 * parts of file URLs. A key only has to be the same on the writing and the reading side; a value
 * that is stored or compared with server data (module codes, free-section codes) must match what
 * the server sends.
 */
public class Constant {

    // Intent and bundle keys.
    public static final String KEY_SUBJECT_ID = "subject_id";
    public static final String KEY_SUBJECT_NAME = "subject_name";
    public static final String KEY_YEAR_ID = "year_id";
    /** Key of an int extra: the number of paper sets of the year. */
    public static final String KEY_SET_COUNT = "set_count";
    public static final String KEY_HEADING_TITLE = "heading_title";
    public static final String KEY_DESCRIPTION_TITLE = "description_title";
    public static final String KEY_PAPER_ID = "paper_id";
    public static final String KEY_PAPER_NAME = "paper_name";
    public static final String KEY_PATH_IMAGE = "path_image";
    public static final String KEY_PAPER_SET_IMAGE = "paper_set_image";
    public static final String KEY_SAMPLE_PAPER_ID = "sample_paper_id";
    public static final String KEY_SAMPLE_PAPER_NAME = "sample_paper_name";
    public static final String KEY_SAMPLE_PAPER_URL = "sample_paper_url";
    public static final String KEY_SAMPLE_WORKSHEET_URL = "sample_worksheet_url";
    public static final String KEY_SAMPLE_PAPER_SOLVED = "sample_paper_solved";
    public static final String KEY_SAMPLE_PAPER_QUESTION_COUNT = "sample_paper_question_count";
    public static final String KEY_SAMPLE_PAPER_STATUS = "sample_paper_status";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_WORKSHEET_OR_SAMPLE_PAPER = "worksheet_or_sample_paper";
    public static final String OTP_EMAIL = "otp_email";
    public static final String OTP_PHONE = "otp_phone";

    /** Heading put under KEY_HEADING_TITLE for a question paper. */
    public static final String KEY_QUESTION_PAPER = "Question Paper";
    /** The two module types, also stored in the sample paper table's Type column. */
    public static final String KEY_SAMPLE_PAPER = "SamplePaper";
    public static final String KEY_WORKSHEET = "WorkSheet";

    /** Download types, sent back as the "type" extra of the download broadcasts. */
    public static final String TYPE_SAMPLE_PAPER_AND_WORKSHEET = "sample_paper_and_worksheet";
    public static final String TOPPER_ANS_PDF = "topper_ans_pdf";
    public static final String TOPPER_ANS_PDF_SAMPLE = "topper_ans_pdf_sample";

    /** Pricing country stored in Preference, and the currency extra that goes with it. */
    public static final String INDIA = "INDIA";
    public static final String OUTSIDE = "OUTSIDE";
    public static final String INR = "INR";
    public static final String USD = "USD";

    /** The all-zero id the server uses for "none". */
    public static final String DEFAULT_ID = "00000000-0000-0000-0000-000000000000";

    /**
     * Module codes of the institute's custom-content settings (the server's module code numbers,
     * stored as text).
     */
    public static final String MODULE_CODE_IQ = "1";
    public static final String MODULE_CODE_QB = "2";
    public static final String MODULE_CODE_SOLVED_PAPER = "3";
    public static final String MODULE_CODE_EXAM_ANALYSIS = "4";
    public static final String MODULE_CODE_SAMPLE_PAPER = "5";
    public static final String MODULE_CODE_WORK_SHEET = "6";
    public static final String MODULE_CODE_TB = "7";
    public static final String MODULE_CODE_TB_PDF = "8";

    /** Module codes of the settings list (ModuleCode) read by PaymentUtility.getIsFreeSection. */
    public static final String PREVIOUS_PAPER = "PREVIOUS_PAPER";
    public static final String QUESTION_BANK = "QUESTION_BANK";
    public static final String PATTERN_ANALYSIS = "PATTERN_ANALYSIS";
    public static final String SAMPLE_PAPER = "SAMPLE_PAPER";

    /** Path parts of file URLs: host + UPLOAD + "Subject_Syllabus/...", host + UPLOAD_PAPER_SET + id + "/" + file. */
    public static final String UPLOAD = "/Upload/";
    public static final String UPLOAD_PAPER_SET = "/Upload/PaperSet/";
    public static final String JPG = ".jpg";
    public static final String playStoreUrl = "https://play.google.com/store/apps/details?id=com.velvitec.smartstudy";

    /** Sync status of a question stored after the server accepted it. */
    public static final int SUCCESS_STATUS = 1;

    /** Page of the important-question list to load next. */
    public static int pageIndexIQ = 1;
}
