/*
 * Names the local database file, its schema version, and each table and column. DBHelper
 * implements this interface to use the names unqualified when it builds tables, and the
 * controllers use them in their queries. A column name may repeat across tables, such as
 * subjectId. Each table keeps its own copy, and no foreign key joins them.
 */
package com.velvitec.smartstudy.database;

/**
 * Table and column names of the local database. The practice tables are named by the string
 * literals PracticeDBController uses; the other controllers use the names below.
 */
public interface DBConstant {

    /**
     * Renaming the file makes the app open a fresh, empty database. The old file is left behind.
     */
    String DATABASE_NAME = "smartstudy.db";
    /**
     * Raising this number makes DBHelper.onUpgrade drop and recreate every table in its list,
     * losing all cached rows.
     */
    int DATABASE_VERSION = 1;

    /*PRACTICE (names as written in PracticeDBController)*/
    String TABLE_EXAM_ANALYSIS = "tablePaperYearTable";
    String TABLE_SOLVED_PAPER = "tablePaperTable";
    String TABLE_PAPER_YEAR = "tablePaperYear";
    String TABLE_SAMPLE_PAPER = "samplePaper";
    String TABLE_WORKSHEET = "worksheetPaper";
    String TABLE_QUES_BANK = "tableQuesBank";
    String TABLE_PAPER_SET = "table_paper_set";

    /*USAGE (FireBaseDataController)*/
    String TABLE_USAGE = "tableUsage";
    String USAGE_KEY = "usageKey";
    String USAGE_DATE = "usageDate";
    String USAGE_COUNT = "usageCount";

    /*SYNC*/
    String TABLE_SYNC = "tableSync";
    /**
     * syncTime is stored as INTEGER, next to the API name it belongs to.
     */
    String SYNC_ID = "syncId";
    String SYNC_API_NAME = "apiName";
    String SYNC_TIME = "syncTime";

    /*SAMPLE PAPERS AND WORKSHEETS OF A SUBJECT*/
    String TABLE_SAMPLE_PAPER_LIST = "tableSamplePaperList";
    String SAMPLE_PAPER_ID = "samplePaperId";
    String SAMPLE_SUBJECT_ID = "subjectId";
    /**
     * The Type value is what countWhereWorksheetAndSample filters on to separate sample papers
     * from worksheets in the same table.
     */
    String SAMPLE_TYPE = "Type";
    /**
     * Stored as INTEGER.
     */
    String SAMPLE_IS_DOWNLOAD = "isDownload";
    String SAMPLE_PDF_LINK = "pdfLink";
    String SAMPLE_JSON = "paperJson";

    /*VIDEOS*/
    String TABLE_CHAPTER_VIDEO = "tableChapterVideo";
    String VIDEO_SUBJECT_ID = "subjectId";
    String VIDEO_CHAPTER_ID = "chapterId";
    String VIDEO_CHAPTER_NAME = "chapterName";
    String VIDEO_ID = "videoId";
    /**
     * Unlike the other flags, favoriteStatus is declared TEXT.
     */
    String VIDEO_FAVORITE_STATUS = "favoriteStatus";
    String VIDEO_JSON = "videoJson";

    /*MODULE VISIBILITY (status 1 shown, 0 hidden)*/
    String TABLE_MODULE_STATUS = "tableModuleStatus";
    String TABLE_SUBJECT_STATUS = "tableSubjectStatus";
    String TABLE_CHAPTER_STATUS = "tableChapterStatus";
    /**
     * The module code is a column in all three status tables, tying each subject and chapter
     * status row to its module.
     */
    String MODULE_CODE = "moduleCode";
    String MODULE_STATUS = "moduleStatus";
    String STATUS_SUBJECT_ID = "subjectId";
    String SUBJECT_STATUS = "subjectStatus";
    String STATUS_CHAPTER_ID = "chapterId";
    String CHAPTER_STATUS = "chapterStatus";

    /*DOWNLOAD QUEUE*/
    String TABLE_DOWNLOAD_DATA = "tableDownloadData";
    /**
     * Every download column is TEXT.
     */
    String DOWNLOAD_ID = "downloadId";
    String DOWNLOAD_TYPE = "type";
    String DOWNLOAD_TITLE = "title";
    String DOWNLOAD_PATH = "downloadPath";

    /*NOTIFICATIONS*/
    String TABLE_NOTIFICATION = "tableNotification";
    String NOTIFICATION_ID = "notificationId";
    String NOTIFICATION_TITLE = "title";
    String NOTIFICATION_MESSAGE = "message";
    /**
     * Stored as INTEGER.
     */
    String NOTIFICATION_IS_READ = "isRead";

    /*QUESTION VIEW COUNTS*/
    String TABLE_QUESTION_COUNT = "tableQuestionCount";
    String COUNT_QUESTION_ID = "questionId";
    String COUNT_USER_ID = "userId";
    String COUNT_TYPE = "type";
    /**
     * The view time is stored as INTEGER.
     */
    String COUNT_TIME = "viewTime";

    /*SYLLABUS DOWNLOADS*/
    String TABLE_SYLLABUS = "tableSyllabus";
    String SYLLABUS_SUBJECT_ID = "subjectId";
    String SYLLABUS_IS_DOWNLOAD = "isDownload";
    String SYLLABUS_FILE_PATH = "filePath";

    /*CART, SOLVED PAPER SETS, QUESTION INDEX, IMAGES (DatabaseManager)*/
    String TABLE_CART = "tableCart";
    /**
     * DatabaseManager.deleteCartItem matches itemId against a subject id and type against a module
     * code.
     */
    String CART_ITEM_ID = "itemId";
    String CART_TYPE = "type";

    String TABLE_SOLVED_PAPER_SET = "tableSolvedPaperSet";
    /**
     * No UNIQUE constraint exists. DatabaseManager keeps one row per paperSetId by updating first
     * and inserting only when no row changed.
     */
    String SET_PAPER_SET_ID = "paperSetId";
    String SET_YEAR_ID = "yearId";
    String SET_SUBJECT_ID = "subjectId";
    /**
     * DatabaseManager filters downloaded sets by comparing this column with "1".
     */
    String SET_IS_DOWNLOAD_PAPER_SET = "isDownLoadPaperSet";
    String SET_JSON = "paperSetJson";

    String TABLE_QUESTION_INDEX = "tableQuestionIndex";
    /**
     * Questions are keyed by paperSetId and questionId together. The offline paper-set query also
     * reads paperSetId through a subquery.
     */
    String INDEX_PAPER_SET_ID = "paperSetId";
    String INDEX_QUESTION_ID = "questionId";
    String INDEX_JSON = "questionJson";

    String TABLE_IMAGE = "tableImage";
    /**
     * The image's JSON is both the stored value and the duplicate check: insertImage looks it up
     * by the exact string.
     */
    String IMAGE_JSON = "imageJson";
}
