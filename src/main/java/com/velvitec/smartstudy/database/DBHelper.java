/*
 * Wraps SQLite for the whole app through one shared helper. Each TABLES entry pairs a table name
 * with its column list, and that one array drives creating, dropping and emptying tables. No table
 * declares a key, so rows keep SQLite's implicit rowid, which callers sort on to get insertion
 * order. Callers get cursors back and must close them.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one helper of the local database: it creates every table the controllers use and runs
 * their inserts, updates, deletes and selects. Values always go in as parameters.
 */
public class DBHelper extends SQLiteOpenHelper implements DBConstant {
    /**
     * Set once by getInstance and shared by every controller.
     */
    private static DBHelper instance;

    /**
     * Every table, in the order they are created and emptied.
     */
    private static final String[][] TABLES = {
            {TABLE_EXAM_ANALYSIS, "paperSubjectId TEXT, paperSubjectName TEXT, paperSubjectImage TEXT, chapterCount INTEGER, yearCount INTEGER, "
                    + "priceInr REAL, priceUsd REAL, priceInrMarket REAL, priceUsdMarket REAL, inrCurrencyID TEXT, usdCurrencyID TEXT, isBuy INTEGER"},
            {TABLE_SOLVED_PAPER, "paperSubjectId TEXT, paperSubjectName TEXT, paperSubjectImage TEXT, paperYearCount INTEGER, "
                    + "priceInr REAL, priceUsd REAL, priceInrMarket REAL, priceUsdMarket REAL, isBuy INTEGER, inrCurrencyID TEXT, usdCurrencyID TEXT"},
            {TABLE_PAPER_YEAR, "paperSetId TEXT, setName TEXT, yearSubId TEXT, paperTotalMarks INTEGER, paperYear TEXT, yearId TEXT, yearSubject TEXT"},
            {TABLE_SAMPLE_PAPER, "SubjectID TEXT, SubjectName TEXT, sampleSubjectImage TEXT, SubjectCode TEXT, priceInr REAL, priceUsd REAL, "
                    + "priceInrMarket REAL, priceUsdMarket REAL, QuestionCount INTEGER, SamplePaperCount INTEGER, isBuy INTEGER, inrCurrencyID TEXT, usdCurrencyID TEXT, Type TEXT"},
            {TABLE_WORKSHEET, "SubjectID TEXT, SubjectName TEXT, sampleSubjectImage TEXT, SubjectCode TEXT, priceInr REAL, priceUsd REAL, "
                    + "priceInrMarket REAL, priceUsdMarket REAL, QuestionCount INTEGER, SamplePaperCount INTEGER, isBuy INTEGER, inrCurrencyID TEXT, usdCurrencyID TEXT, Type TEXT"},
            {TABLE_QUES_BANK, "quesChapCount INTEGER, quesTypeName TEXT, questionId TEXT, subjectCode TEXT, priceInr REAL, priceUsd REAL, "
                    + "priceInrMarket REAL, priceUsdMarket REAL, quesSubjectName TEXT, quesTotal INTEGER, isBuy INTEGER, inrCurrencyID TEXT, usdCurrencyID TEXT"},
            {TABLE_PAPER_SET, "PaperSet INTEGER, SubjectID TEXT, SubjectNameDisp TEXT, YearCodeDisp TEXT, yearId TEXT"},
            {TABLE_USAGE, USAGE_KEY + " TEXT, " + USAGE_DATE + " TEXT, " + USAGE_COUNT + " INTEGER"},
            {TABLE_SYNC, SYNC_ID + " TEXT, " + SYNC_API_NAME + " TEXT, " + SYNC_TIME + " INTEGER"},
            {TABLE_SAMPLE_PAPER_LIST, SAMPLE_PAPER_ID + " TEXT, " + SAMPLE_SUBJECT_ID + " TEXT, " + SAMPLE_TYPE + " TEXT, "
                    + SAMPLE_IS_DOWNLOAD + " INTEGER, " + SAMPLE_PDF_LINK + " TEXT, " + SAMPLE_JSON + " TEXT"},
            {TABLE_CHAPTER_VIDEO, VIDEO_SUBJECT_ID + " TEXT, " + VIDEO_CHAPTER_ID + " TEXT, " + VIDEO_CHAPTER_NAME + " TEXT, "
                    + VIDEO_ID + " TEXT, " + VIDEO_FAVORITE_STATUS + " TEXT, " + VIDEO_JSON + " TEXT"},
            {TABLE_MODULE_STATUS, MODULE_CODE + " TEXT, " + MODULE_STATUS + " INTEGER"},
            {TABLE_SUBJECT_STATUS, MODULE_CODE + " TEXT, " + STATUS_SUBJECT_ID + " TEXT, " + SUBJECT_STATUS + " INTEGER"},
            {TABLE_CHAPTER_STATUS, MODULE_CODE + " TEXT, " + STATUS_SUBJECT_ID + " TEXT, " + STATUS_CHAPTER_ID + " TEXT, " + CHAPTER_STATUS + " INTEGER"},
            {TABLE_DOWNLOAD_DATA, DOWNLOAD_ID + " TEXT, " + DOWNLOAD_TYPE + " TEXT, " + DOWNLOAD_TITLE + " TEXT, " + DOWNLOAD_PATH + " TEXT"},
            {TABLE_NOTIFICATION, NOTIFICATION_ID + " TEXT, " + NOTIFICATION_TITLE + " TEXT, " + NOTIFICATION_MESSAGE + " TEXT, " + NOTIFICATION_IS_READ + " INTEGER"},
            {TABLE_QUESTION_COUNT, COUNT_QUESTION_ID + " TEXT, " + COUNT_USER_ID + " TEXT, " + COUNT_TYPE + " TEXT, " + COUNT_TIME + " INTEGER"},
            {TABLE_SYLLABUS, SYLLABUS_SUBJECT_ID + " TEXT, " + SYLLABUS_IS_DOWNLOAD + " INTEGER, " + SYLLABUS_FILE_PATH + " TEXT"},
            {TABLE_CART, CART_ITEM_ID + " TEXT, " + CART_TYPE + " TEXT"},
            {TABLE_SOLVED_PAPER_SET, SET_PAPER_SET_ID + " TEXT, " + SET_YEAR_ID + " TEXT, " + SET_SUBJECT_ID + " TEXT, "
                    + SET_IS_DOWNLOAD_PAPER_SET + " INTEGER, " + SET_JSON + " TEXT"},
            {TABLE_QUESTION_INDEX, INDEX_PAPER_SET_ID + " TEXT, " + INDEX_QUESTION_ID + " TEXT, " + INDEX_JSON + " TEXT"},
            {TABLE_IMAGE, IMAGE_JSON + " TEXT"},
    };

    /**
     * Passes a null cursor factory, so the default cursors are used.
     */
    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * One helper for the whole app, bound to the application context.
     */
    public static synchronized DBHelper getInstance(Context context) {
        // The method is synchronized, so two threads cannot create two helpers. The application
        // context keeps the helper from holding an Activity.
        if (instance == null) {
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String[] table : TABLES) {
            // For example, {TABLE_CART, "itemId TEXT, type TEXT"} runs "CREATE TABLE IF NOT EXISTS
            // tableCart (itemId TEXT, type TEXT)".
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table[0] + " (" + table[1] + ")");
        }
    }

    /**
     * The tables only cache server data, so an upgrade drops and rebuilds them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only tables listed in TABLES are dropped. A table created any other way would survive
        // the upgrade.
        for (String[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table[0]);
        }
        // Recreates the tables as empty, so every cache fills again from the server.
        onCreate(db);
    }

    public long insert(String table, ContentValues values) {
        // SQLiteDatabase.insert returns the new rowid, or -1 when the insert fails.
        return getWritableDatabase().insert(table, null, values);
    }

    /**
     * Returns the number of rows changed.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // DatabaseManager treats a result of 0 as "no such row yet" and then inserts.
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        // A null whereClause deletes every row and returns how many were removed.
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    public Cursor selectAll(String table) {
        // Null selection and args give every row, with every column, in no set order.
        return selectAllWhere(table, null, null);
    }

    public Cursor selectAllWhere(String table, String where, String[] args) {
        // Null columns select all of them. Ordering is left to SQLite.
        return getReadableDatabase().query(table, null, where, args, null, null, null);
    }

    /**
     * direction is appended to the column as given, e.g. " ASC" or " DESC".
     */
    public Cursor selectAllOrderBy(String table, String orderColumn, String direction) {
        return selectWhereOrderBy(table, null, null, orderColumn, direction);
    }

    public Cursor selectWhereOrderBy(String table, String where, String[] args, String orderColumn, String direction) {
        // The order clause is plain text joined together: "rowid" + " ASC" gives "rowid ASC". So
        // direction must begin with a space.
        return getReadableDatabase().query(table, null, where, args, null, null, orderColumn + direction);
    }

    /**
     * The rows matching where (a condition without values, e.g. "isBuy = 1"; null for all rows).
     * Callers count them with getCount().
     */
    public Cursor countWhere(String table, String where) {
        // The where text goes in as written, with no bound arguments, so any values must already
        // be inside it.
        return selectAllWhere(table, where, null);
    }

    /**
     * As countWhere, limited to the rows of one Type (sample paper or worksheet).
     */
    public Cursor countWhereWorksheetAndSample(String table, String where, String type) {
        // "isBuy = 1" becomes "(isBuy = 1) AND Type = ?", with the type bound as the argument. The
        // parentheses stop an OR inside where from escaping the Type test. A null or empty where
        // gives just "Type = ?".
        String selection = where == null || where.isEmpty() ? SAMPLE_TYPE + " = ?" : "(" + where + ") AND " + SAMPLE_TYPE + " = ?";
        return selectAllWhere(table, selection, new String[]{type});
    }

    /**
     * Empties every table in one transaction (after a board change nothing of the old selection
     * is kept).
     */
    public void clearAllTableRecord() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (String[] table : TABLES) {
                // A null where removes all rows but keeps each table and its columns.
                db.delete(table[0], null, null);
            }
            // Without this call, endTransaction rolls back. So an exception partway through leaves
            // every table as it was.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
