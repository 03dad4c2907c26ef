/*
 * Keeps the practice catalogue in local SQLite tables through DBHelper: exam-analysis subjects,
 * solved-paper subjects with their per-year paper sets, sample papers and worksheets, question
 * banks, and per-subject paper-set counts. Each list passed in from outside goes to an insert
 * method that starts an AsyncTask. That task walks the list and upserts one row per element: an
 * exist check looks for a row with the element's key, then the row is updated or inserted. Read
 * methods run on the caller's thread. They walk a cursor, rebuild model objects, and return an
 * empty or partial list when a query or a conversion throws. The only shared state is the Context
 * cached by the singleton, which every DBHelper call uses; because writes run later in the
 * background, a read made right after an insert call may not see the new rows yet.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.SolvedPaperModel;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.repository.pojo.rfpractice.ExamAnalysis;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Logging;

import java.util.ArrayList;
import java.util.List;

/**
 * There is one app-wide instance. Every database access goes through DBHelper.getInstance with the
 * cached Context. Each method catches and prints its own exceptions rather than throwing, so
 * callers get false, 0, or an empty or partial list instead of an error.
 */
public class PracticeDBController implements DBConstant {
    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static PracticeDBController instance;
    /**
     * Prefix for the println and Logging output; the trailing space separates it from the text
     * that follows.
     */
    public String TAG = "PracticeDBController ";
    /**
     * The Context from the first getInstance call; it is handed to every task and DBHelper lookup.
     */
    private Context context;

    private PracticeDBController(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance only on the first call. A later call with a different Context returns
     * the same instance, which still holds the first Context.
     */
    public static PracticeDBController getInstance(Context context) {
        if (instance == null) {
            instance = new PracticeDBController(context);
        }
        return instance;
    }


    /*EXAM ANALYSIS*/

    public void insertAnalysis(List<ExamAnalysis> analysisList) {
        // Returns at once and the rows are written later on a background thread, so a
        // getAnalysisList call made right after this may still see the old rows.
        new InsertAnalysisExecutor(context, analysisList).execute();
    }

    /**
     * Declared as an inner class rather than a static nested one, so doInBackground can call the
     * enclosing isAnalysisExist. That check uses the singleton's Context, which is the same object
     * passed in here.
     */
    public class InsertAnalysisExecutor extends AsyncTask<Void, Void, Void> {

        private Context context;
        public List<ExamAnalysis> analysisList;

        public InsertAnalysisExecutor(Context context, List<ExamAnalysis> analysisList) {
            this.context = context;
            this.analysisList = analysisList;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // One ContentValues is reused for every element. This works because each pass puts
                // the same twelve keys again, so no value from the previous element is left
                // behind.
                ContentValues contentValues = new ContentValues();
                for (int i = 0; i < analysisList.size(); i++) {
                    contentValues.put("paperSubjectId", analysisList.get(i).getSubId());
                    contentValues.put("paperSubjectName", analysisList.get(i).getSubName());
                    contentValues.put("paperSubjectImage", analysisList.get(i).getImgAnalysis());
                    // The counts are stored as text, for example 12 becomes "12". getAnalysisList
                    // reads them back with getInt, which turns the numeric text back into 12.
                    contentValues.put("chapterCount", String.valueOf(analysisList.get(i).getChapterCount()));
                    contentValues.put("yearCount", String.valueOf(analysisList.get(i).getYearCount()));
                    contentValues.put("priceInr", analysisList.get(i).getPriceInr());
                    contentValues.put("priceUsd", analysisList.get(i).getPriceUsd());
                    contentValues.put("priceInrMarket", analysisList.get(i).getINR_PaperSetMarket());
                    contentValues.put("priceUsdMarket", analysisList.get(i).getUSD_PaperSetMarket());
                    contentValues.put("inrCurrencyID", analysisList.get(i).getINRCurrencyID());
                    contentValues.put("usdCurrencyID", analysisList.get(i).getUSDCurrencyID());
                    // The boolean is stored as 1 or 0, and getAnalysisList turns it back into a
                    // boolean with > 0.
                    contentValues.put("isBuy", analysisList.get(i).isUserBuySubject());

                    // Upsert keyed on paperSubjectId. A subject sent twice, in one batch or in
                    // two, ends up as one row holding the later values.
                    if (isAnalysisExist(analysisList.get(i)))
                        DBHelper.getInstance(context).update("tablePaperYearTable", contentValues, "paperSubjectId= ?", new String[]{analysisList.get(i).getSubId()});
                    else DBHelper.getInstance(context).insert("tablePaperYearTable", contentValues);

                }
            } catch (Exception e) {
                // A throw anywhere in the loop ends the whole batch. Elements before it are
                // already written, the rest are skipped, and the caller is not told.
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Reports whether tablePaperYearTable has at least one row whose paperSubjectId equals the
     * model's id. A fresh cursor sits before the first row, so the single moveToNext succeeds
     * exactly when a match exists. Any exception leaves the result false, which sends the writer
     * down the insert branch.
     */
    public boolean isAnalysisExist(ExamAnalysis model) {
        System.out.println(TAG + "isFavIdAlreadyExist()");
        Cursor cursor = null;
        boolean isExist = false;
        try {
            cursor = DBHelper.getInstance(context).selectAllWhere("tablePaperYearTable", "paperSubjectId = ?", new String[]{model.getSubId()});
            if (cursor.moveToNext()) {
                isExist = true;
            } else {
                isExist = false;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Turns every row of tablePaperYearTable into an ExamAnalysis, in the order the query returns
     * them. The result is empty when the table is empty or the query throws, and it holds only the
     * rows already converted if a later row throws.
     */
    public List<ExamAnalysis> getAnalysisList() {
        List<ExamAnalysis> analysisList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = DBHelper.getInstance(context).selectAll("tablePaperYearTable");
            // The count check and moveToFirst guard the do-while. A do-while runs its body once
            // before testing, so without the guard it would try to read a row from an empty
            // cursor.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        ExamAnalysis tempList = new ExamAnalysis();
                        tempList.setSubName(cursor.getString(cursor.getColumnIndex("paperSubjectName")));
                        tempList.setSubId(cursor.getString(cursor.getColumnIndex("paperSubjectId")));
                        tempList.setImgAnalysis(cursor.getString(cursor.getColumnIndex("paperSubjectImage")));
                        tempList.setChapterCount(cursor.getInt(cursor.getColumnIndex("chapterCount")));
                        tempList.setYearCount(cursor.getInt(cursor.getColumnIndex("yearCount")));
                        tempList.setPriceUsd(cursor.getDouble(cursor.getColumnIndex("priceUsd")));
                        tempList.setPriceInr(cursor.getDouble(cursor.getColumnIndex("priceInr")));
                        tempList.setINR_PaperSetMarket(cursor.getDouble(cursor.getColumnIndex("priceInrMarket")));
                        tempList.setUSD_PaperSetMarket(cursor.getDouble(cursor.getColumnIndex("priceUsdMarket")));
                        // Reverses the boolean write: a stored 1 gives true and a stored 0 gives
                        // false.
                        tempList.setUserBuySubject(cursor.getInt(cursor.getColumnIndex("isBuy"))>0);
                        tempList.setUSDCurrencyID(cursor.getString(cursor.getColumnIndex("usdCurrencyID")));
                        tempList.setINRCurrencyID(cursor.getString(cursor.getColumnIndex("inrCurrencyID")));

                        analysisList.add(tempList);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return analysisList;
    }

    /**
     * Returns how many rows the cursor from DBHelper.countWhere holds for this table and argument;
     * it is a row count, not a value read from a column. Returns 0 when the call throws.
     */
    public int getAnalysisListCount(String yearCount) {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = DBHelper.getInstance(context).countWhere("tablePaperYearTable", yearCount);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Sets isBuy for one subject id, synchronously on the calling thread. An id with no matching
     * row changes nothing.
     */
    public void updateBuyStatusAnalysis(boolean isBuy,String SubjectId) {

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("isBuy", isBuy);

            DBHelper.getInstance(context).update("tablePaperYearTable", contentValues, "paperSubjectId= ?", new String[]{SubjectId});

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*SOLVED PAPER*/

    public void insertSolvedPaper(List<SolvedPaperModel> paperModelList) {
        // Like insertAnalysis, this returns before any row is written, so getSolvedPaper right
        // after may still return the previous data.
        new InsertSolvedPaperExecutor(context, paperModelList).execute();
    }

    /**
     * An inner class so the loop can call the enclosing isSolvedPaperExist. It writes only
     * tablePaperTable; the year rows for each subject come from insertYearList separately.
     */
    public class InsertSolvedPaperExecutor extends AsyncTask<Void, Void, Void> {

        private Context context;
        public List<SolvedPaperModel> paperModelList;

        public InsertSolvedPaperExecutor(Context context, List<SolvedPaperModel> paperModelList) {
            this.context = context;
            this.paperModelList = paperModelList;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The reused ContentValues gets the same eleven keys on every pass, so each row
                // carries only the current element's values.
                ContentValues contentValues = new ContentValues();
                for (int i = 0; i < paperModelList.size(); i++) {

                    contentValues.put("paperSubjectId", paperModelList.get(i).getSubId());
                    contentValues.put("paperSubjectName", paperModelList.get(i).getSubName());
                    contentValues.put("paperSubjectImage", paperModelList.get(i).getSubImage());
                    // getSolvedPaper reads paperYearCount back with getInt and passes it to the
                    // model constructor as a string.
                    contentValues.put("paperYearCount", paperModelList.get(i).getYearsCount());
                    contentValues.put("priceInr", paperModelList.get(i).getPriceInr());
                    contentValues.put("priceUsd", paperModelList.get(i).getPriceUsd());
                    contentValues.put("priceInrMarket", paperModelList.get(i).getPriceInrMarket());
                    contentValues.put("priceUsdMarket", paperModelList.get(i).getPriceUsdMarket());
                    contentValues.put("isBuy", paperModelList.get(i).isUserBuySubject());
                    contentValues.put("inrCurrencyID", paperModelList.get(i).getINRCurrencyID());
                    contentValues.put("usdCurrencyID", paperModelList.get(i).getUSDCurrencyID());

                    // Upsert keyed on paperSubjectId in tablePaperTable, so sending the same
                    // subject again overwrites its row instead of adding a second one.
                    if (isSolvedPaperExist(paperModelList.get(i)))
                        DBHelper.getInstance(context).update("tablePaperTable", contentValues, "paperSubjectId = ?", new String[]{paperModelList.get(i).getSubId()});
                    else DBHelper.getInstance(context).insert("tablePaperTable", contentValues);

                }
            } catch (Exception e) {
                // Any exception stops the remaining elements. Rows written before it stay in the
                // table.
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * The same existence test as isAnalysisExist, run against tablePaperTable. It returns false
     * both when no row matches and when the query throws.
     */
    public boolean isSolvedPaperExist(SolvedPaperModel model) {
        Cursor cursor = null;
        boolean isExist = false;
        try {
            cursor = DBHelper.getInstance(context).selectAllWhere("tablePaperTable", "paperSubjectId = ?", new String[]{model.getSubId()});
            if (cursor.moveToNext()) {
                isExist = true;
            } else {
                isExist = false;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }


    /**
     * Builds each solved-paper subject from tablePaperTable, then fills its year list with a
     * second query per row through getYearSolved. That query matches this row's paperSubjectId
     * against tablePaperYear.yearSubId, so three subjects cost four queries in all. A subject with
     * no year rows gets an empty list, not null.
     */
    public ArrayList<SolvedPaperModel> getSolvedPaper() {
        ArrayList<SolvedPaperModel> arrUserModel = new ArrayList<SolvedPaperModel>();
        Cursor cursor = null;
        try {
            cursor = DBHelper.getInstance(context).selectAll("tablePaperTable");
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {

                        // The id is read once up front so it can be passed to getYearSolved after
                        // the model is built.
                        String subjectId = cursor.getString(cursor.getColumnIndex("paperSubjectId"));

                        SolvedPaperModel model = new SolvedPaperModel(cursor.getString(cursor.getColumnIndex("paperSubjectName")),
                                cursor.getString(cursor.getColumnIndex("paperSubjectId")),
                                cursor.getString(cursor.getColumnIndex("paperSubjectImage")),
                                String.valueOf(cursor.getInt(cursor.getColumnIndex("paperYearCount"))));

                        model.setPriceUsd(cursor.getDouble(cursor.getColumnIndex("priceUsd")));
                        model.setPriceInr(cursor.getDouble(cursor.getColumnIndex("priceInr")));
                        model.setUserBuySubject(cursor.getInt(cursor.getColumnIndex("isBuy"))>0);
                        model.setUSDCurrencyID(cursor.getString(cursor.getColumnIndex("usdCurrencyID")));
                        model.setINRCurrencyID(cursor.getString(cursor.getColumnIndex("inrCurrencyID")));
                        model.setPriceInrMarket(cursor.getDouble(cursor.getColumnIndex("priceInrMarket")));
                        model.setPriceUsdMarket(cursor.getDouble(cursor.getColumnIndex("priceUsdMarket")));

                        // getYearSolved catches its own failures. A bad year row therefore only
                        // shortens this subject's list and does not stop the outer loop.
                        model.setYearList(getYearSolved(subjectId));

                        arrUserModel.add(model);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrUserModel;
    }

    /**
     * Same row-count approach as getAnalysisListCount, applied to tablePaperTable; returns 0 on
     * failure.
     */
    public int getSolvedPaperCount(String yearCount) {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = DBHelper.getInstance(context).countWhere("tablePaperTable", yearCount);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Sets isBuy on tablePaperTable for one paperSubjectId on the calling thread. An unknown id
     * updates no row.
     */
    public void updateBuyStatusSolved(boolean isBuy,String SubjectId) {

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("isBuy", isBuy);

            DBHelper.getInstance(context).update("tablePaperTable", contentValues, "paperSubjectId= ?", new String[]{SubjectId});

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*YEAR LIST*/

    public void insertYearList(List<ListPaperSetBySubject> yearList) {
        // Queues the year rows for background writing. getSolvedPaper reads them through
        // getYearSolved, so they appear in its year lists only after this task has run.
        new InsertYearListExecutor(context, yearList).execute();
    }

    /**
     * An inner class so each element can be checked with the enclosing isYearModelPresent before
     * it is written to tablePaperYear.
     */
    public class InsertYearListExecutor extends AsyncTask<Void, Void, Void> {

        private Context context;
        public List<ListPaperSetBySubject> yearList;

        public InsertYearListExecutor(Context context, List<ListPaperSetBySubject> yearList) {
            this.context = context;
            this.yearList = yearList;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The same seven keys are put on every pass, so reusing the ContentValues carries
                // nothing over from the previous element.
                ContentValues contentValues = new ContentValues();
                for (int i = 0; i < yearList.size(); i++) {

                    contentValues.put("paperSetId", yearList.get(i).getPaperSetId());
                    contentValues.put("setName", yearList.get(i).getPaperSetName());
                    contentValues.put("yearSubId", yearList.get(i).getSubId());
                    contentValues.put("paperTotalMarks", yearList.get(i).getPaperTotalMarks());
                    // paperYear is the column getYearSolved sorts on, newest first.
                    contentValues.put("paperYear", yearList.get(i).getYear());
                    contentValues.put("yearId", yearList.get(i).getYearId());
                    contentValues.put("yearSubject", yearList.get(i).getSubjectName());

                    // Upsert keyed on paperSetId alone, not on the subject. Two elements with the
                    // same paperSetId collapse into one row even if their yearSubId differs, and
                    // the later element wins.
                    if (isYearModelPresent(yearList.get(i)))
                        DBHelper.getInstance(context).update("tablePaperYear", contentValues, "paperSetId = ?", new String[]{yearList.get(i).getPaperSetId()});
                    else DBHelper.getInstance(context).insert("tablePaperYear", contentValues);

                }
            } catch (Exception e) {
                // A failure here abandons the rest of the list. Year rows already written stay in
                // the table.
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Looks up tablePaperYear by paperSetId only. Returns true on the first matching row and false
     * on no match or on any exception.
     */
    public boolean isYearModelPresent(ListPaperSetBySubject debtModel) {
        Cursor cursor = null;
        boolean isExist = false;
        try {
            cursor = DBHelper.getInstance(context).selectAllWhere("tablePaperYear", "paperSetId = ?", new String[]{debtModel.getPaperSetId()});
            if (cursor.moveToNext()) {
                isExist = true;
            } else {
                isExist = false;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Returns the paper sets whose yearSubId equals subId, ordered by paperYear descending as the
     * query requests. The list is empty when nothing matches or the query fails.
     */
    public List<ListPaperSetBySubject> getYearSolved(String subId) {
        List<ListPaperSetBySubject> paperSetArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = DBHelper.getInstance(context).selectWhereOrderBy("tablePaperYear","yearSubId = ?",new String[]{subId}, "paperYear", " DESC");
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {

                        String paperSetId = cursor.getString(cursor.getColumnIndex("paperSetId"));
                        String setName = cursor.getString(cursor.getColumnIndex("setName"));
                        // A local named subId would clash with the method parameter, so the column
                        // value is held under a different name.
                        String subIdd = cursor.getString(cursor.getColumnIndex("yearSubId"));
                        String paperTotalMaks = cursor.getString(cursor.getColumnIndex("paperTotalMarks"));
                        String year = cursor.getString(cursor.getColumnIndex("paperYear"));
                        String yearId = cursor.getString(cursor.getColumnIndex("yearId"));
                        String yearSubject = cursor.getString(cursor.getColumnIndex("yearSubject"));

                        // Integer.valueOf throws NumberFormatException on null or non-numeric text
                        // such as "80.5", while "80" gives 80. The catch then returns the rows
                        // converted so far, so one bad row drops itself and every row after it.
                        int paperTotal = Integer.valueOf(paperTotalMaks);

                        // Only these seven values are copied into the model. All of them are read
                        // as strings except the total, which was parsed just above.
                        ListPaperSetBySubject paperSetBySubject = new ListPaperSetBySubject(year, yearId, paperSetId, setName, subIdd, paperTotal, yearSubject);

                        paperSetArrayList.add(paperSetBySubject);

                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paperSetArrayList;
    }




    /*SAMPLE PAPER AND WORKSHEET*/

    public void insertSamplePaper(List<SamplePaper> paperModelList,String type) {
        // Explicitly queued on AsyncTask's shared serial executor. Sample-paper and worksheet
        // batches therefore run one after another in the order they are submitted, never at the
        // same time.
        new InsertSamplePaperExecutor(context, paperModelList,type).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Writes to samplePaper when type equals Constant.KEY_SAMPLE_PAPER and to worksheetPaper for
     * any other value. It stores type in the Type column, which is what getSamplePaper filters on.
     */
    public class InsertSamplePaperExecutor extends AsyncTask<Void, Void, Void> {

        private Context context;
        public List<SamplePaper> paperModelList;
        public String type;

        public InsertSamplePaperExecutor(Context context, List<SamplePaper> paperModelList,String type) {
            this.context = context;
            this.paperModelList = paperModelList;
            this.type = type;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The reused ContentValues gets the same fourteen keys on every pass, including
                // Type, so every row in a batch has the same Type.
                ContentValues contentValues = new ContentValues();
                for (int i = 0; i < paperModelList.size(); i++) {

                    contentValues.put("SubjectID", paperModelList.get(i).getSubjectID());
                    contentValues.put("SubjectName", paperModelList.get(i).getSubjectName());
                    contentValues.put("sampleSubjectImage", paperModelList.get(i).getSubImage());
                    contentValues.put("SubjectCode", paperModelList.get(i).getSubjectCode());
                    contentValues.put("priceInr", paperModelList.get(i).getiNRSamplePaper());
                    contentValues.put("priceUsd", paperModelList.get(i).getuSDSamplePaper());
                    contentValues.put("priceInrMarket", paperModelList.get(i).getINR_PaperSetMarket());
                    contentValues.put("priceUsdMarket", paperModelList.get(i).getUSD_PaperSetMarket());
                    // QuestionCount is always written as 0 for both tables.
                    contentValues.put("QuestionCount", 0);
                    contentValues.put("SamplePaperCount",paperModelList.get(i).getSamplePaperCount());
                    contentValues.put("isBuy",paperModelList.get(i).getUserBuySubject());
                    contentValues.put("inrCurrencyID",paperModelList.get(i).getiNRCurrencyID());
                    contentValues.put("usdCurrencyID",paperModelList.get(i).getuSDCurrencyID());
                    contentValues.put("Type",type);

                    // The existence check matches SubjectID and Type, while the update below
                    // matches SubjectID alone. An update therefore rewrites every row in the
                    // chosen table that has this subject id.
                    if (isSamplePaperAlreadyExist(paperModelList.get(i),type)){
                        Logging.d(TAG,"doInBackground: already exist"+paperModelList.get(i).subjectName);
                        if (type.equals(Constant.KEY_SAMPLE_PAPER))
                            DBHelper.getInstance(context).update("samplePaper", contentValues, "SubjectID= ?", new String[]{paperModelList.get(i).getSubjectID()});
                        else DBHelper.getInstance(context).update("worksheetPaper", contentValues, "SubjectID= ?", new String[]{paperModelList.get(i).getSubjectID()});
                    }
                    else{
                        Logging.d(TAG,"doInBackground: not exist"+paperModelList.get(i).subjectName);
                        if (type.equals(Constant.KEY_SAMPLE_PAPER)) DBHelper.getInstance(context).insert("samplePaper", contentValues);
                        else DBHelper.getInstance(context).insert("worksheetPaper", contentValues);
                    }
                }
            } catch (Exception e) {
                // An exception stops the batch at the current element, and the earlier elements
                // stay written.
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Picks the table from type the same way the writer does, then looks for a row matching both
     * SubjectID and Type. Returns false on no match or on any exception.
     */
    public boolean isSamplePaperAlreadyExist(SamplePaper model,String type) {
        System.out.println(TAG + "isFavIdAlreadyExist()");
        Cursor cursor = null;
        boolean isExist = false;
        try {
            if (type.equals(Constant.KEY_SAMPLE_PAPER))
                cursor = DBHelper.getInstance(context).selectAllWhere("samplePaper", "SubjectID = ? AND Type = ?", new String[]{model.getSubjectID(),type});
            else cursor = DBHelper.getInstance(context).selectAllWhere("worksheetPaper", "SubjectID = ? AND Type = ?", new String[]{model.getSubjectID(),type});
            if (cursor.moveToNext()) {
                isExist = true;
            } else {
                isExist = false;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Returns the rows of the chosen table whose Type equals key_type, ordered by SubjectCode
     * ascending. The list is empty when nothing matches or the query throws.
     */
    public List<SamplePaper> getSamplePaper(String key_type) {
        List<SamplePaper> paperModelList = new ArrayList<>();
        Cursor cursor = null;
        try {
            if (key_type.equals(Constant.KEY_SAMPLE_PAPER))
                cursor = DBHelper.getInstance(context).selectWhereOrderBy("samplePaper","Type = ?",new String[]{key_type}, "SubjectCode", " ASC");
            else cursor = DBHelper.getInstance(context).selectWhereOrderBy("worksheetPaper","Type = ?",new String[]{key_type}, "SubjectCode", " ASC");

            System.out.println("cursor_count...." + cursor.getCount());

            if (cursor.getCount() >  0)
            {
                if (cursor.moveToFirst()) {
                    do {
                        SamplePaper tempList = new SamplePaper();
                        tempList.setiNRCurrencyID(cursor.getString(cursor.getColumnIndex("inrCurrencyID")));
                        tempList.setiNRSamplePaper(cursor.getDouble(cursor.getColumnIndex("priceInr")));
                        tempList.setINR_PaperSetMarket(cursor.getDouble(cursor.getColumnIndex("priceInrMarket")));
                        tempList.setUSD_PaperSetMarket(cursor.getDouble(cursor.getColumnIndex("priceUsdMarket")));
                        // SamplePaperCount is read as text and parsed. Null or non-numeric text
                        // throws, and the list stops at the rows already added.
                        tempList.setSamplePaperCount(Integer.valueOf(cursor.getString(cursor.getColumnIndex("SamplePaperCount"))));
                        tempList.setSubjectID(cursor.getString(cursor.getColumnIndex("SubjectID")));
                        tempList.setuSDCurrencyID(cursor.getString(cursor.getColumnIndex("usdCurrencyID")));
                        tempList.setuSDSamplePaper(cursor.getDouble(cursor.getColumnIndex("priceUsd")));
                        tempList.setSubjectName(cursor.getString(cursor.getColumnIndex("SubjectName")));
                        tempList.setSubImage(cursor.getString(cursor.getColumnIndex("sampleSubjectImage")));
                        tempList.setUserBuySubject(cursor.getInt(cursor.getColumnIndex("isBuy"))>0);
                        tempList.setSubjectCode(cursor.getString(cursor.getColumnIndex("SubjectCode")));
                        // Carries the stored Type back to the caller, so each model shows whether
                        // it came in as a sample paper or as another type.
                        tempList.setTypeSamplePaperAndWorkSheet(cursor.getString(cursor.getColumnIndex("Type")));

                        paperModelList.add(tempList);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paperModelList;
    }

    /**
     * Counts the rows in the cursor that DBHelper.countWhereWorksheetAndSample builds for the
     * table chosen by type. Returns 0 when the call throws.
     */
    public int getSamplePaperCount(String yearCount,String type) {
        Cursor cursor = null;
        int count = 0;
        try {
            if (type.equals(Constant.KEY_SAMPLE_PAPER))
                cursor = DBHelper.getInstance(context).countWhereWorksheetAndSample("samplePaper",yearCount,type);
            else cursor = DBHelper.getInstance(context).countWhereWorksheetAndSample("worksheetPaper",yearCount,type);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Sets isBuy on samplePaper rows with the given SubjectID, on the calling thread. The
     * worksheetPaper table is not touched by this method.
     */
    public void updateBuyStatusSample(boolean isBuy,String SubjectId) {

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("isBuy", isBuy);

            DBHelper.getInstance(context).update("samplePaper", contentValues, "SubjectID= ?", new String[]{SubjectId});

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*QUESTION BANK*/

    public void insertQuesBank(List<QuestionBankList> bankList) {
        // Returns at once. The question-bank rows are upserted later in the background, so
        // getQuesBank right after may miss them.
        new InsertQuesBankExecutor(context, bankList).execute();
    }

    /**
     * An inner class so the loop can call the enclosing isQBExist for each element before writing
     * to tableQuesBank.
     */
    public class InsertQuesBankExecutor extends AsyncTask<Void, Void, Void> {

        private Context context;
        public List<QuestionBankList> bankList;

        public InsertQuesBankExecutor(Context context, List<QuestionBankList> bankList) {
            this.context = context;
            this.bankList = bankList;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The same thirteen keys are put on every pass, so the shared ContentValues never
                // mixes values from two elements.
                ContentValues contentValues = new ContentValues();
                for (int i = 0; i < bankList.size(); i++) {

                    contentValues.put("quesChapCount", bankList.get(i).getChapCount());
                    contentValues.put("quesTypeName", bankList.get(i).getQuesTypeName());
                    contentValues.put("questionId", bankList.get(i).getSubQuesID());
                    contentValues.put("subjectCode", bankList.get(i).getSubjectCode());
                    contentValues.put("priceInr", bankList.get(i).getPriceInr());
                    contentValues.put("priceUsd", bankList.get(i).getPriceUsd());
                    contentValues.put("priceInrMarket", bankList.get(i).getINR_PaperSetMarket());
                    contentValues.put("priceUsdMarket", bankList.get(i).getUSD_PaperSetMarket());
                    contentValues.put("quesSubjectName", bankList.get(i).getSubName());
                    contentValues.put("quesTotal", bankList.get(i).getTotalQues());
                    contentValues.put("isBuy", bankList.get(i).isUserBuySubject());
                    contentValues.put("inrCurrencyID", bankList.get(i).getINRCurrencyID());
                    contentValues.put("usdCurrencyID", bankList.get(i).getUSDCurrencyID());
                    // Upsert keyed on questionId (from getSubQuesID), not on subjectCode. Two
                    // entries that share a subjectCode but have different ids stay as two rows.
                    if (isQBExist(bankList.get(i)))
                        DBHelper.getInstance(context).update("tableQuesBank", contentValues, "questionId= ?", new String[]{bankList.get(i).getSubQuesID()});
                    else DBHelper.getInstance(context).insert("tableQuesBank", contentValues);
                }
            } catch (Exception e) {
                // A throw ends the batch here, and the earlier elements stay written.
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * The existence test for tableQuesBank by questionId. It is true only when the query returns a
     * row and false on no match or on failure.
     */
    public boolean isQBExist(QuestionBankList model) {
        Cursor cursor = null;
        boolean isExist = false;
        try {
            cursor = DBHelper.getInstance(context).selectAllWhere("tableQuesBank", "questionId = ?", new String[]{model.getSubQuesID()});
            if (cursor.moveToNext()) {
                isExist = true;
            } else {
                isExist = false;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Returns every question-bank row ordered by subjectCode ascending. quesTotal and
     * quesChapCount are parsed from text, so a non-numeric value in either one ends the list at
     * the rows converted so far.
     */
    public List<QuestionBankList> getQuesBank() {
        List<QuestionBankList> bankList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = DBHelper.getInstance(context).selectAllOrderBy("tableQuesBank", "subjectCode", " ASC");
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        QuestionBankList tempList = new QuestionBankList();
                        tempList.setSubQuesID(cursor.getString(cursor.getColumnIndex("questionId")));
                        tempList.setSubName(cursor.getString(cursor.getColumnIndex("quesSubjectName")));
                        tempList.setQuesTypeName(cursor.getString(cursor.getColumnIndex("quesTypeName")));
                        // Integer.valueOf on the stored text, for example "120" gives 120. Null
                        // text throws and goes to the catch.
                        tempList.setTotalQues(Integer.valueOf(cursor.getString(cursor.getColumnIndex("quesTotal"))));
                        tempList.setSubjectCode(cursor.getString(cursor.getColumnIndex("subjectCode")));
                        tempList.setPriceUsd(cursor.getDouble(cursor.getColumnIndex("priceUsd")));
                        tempList.setPriceInr(cursor.getDouble(cursor.getColumnIndex("priceInr")));
                        tempList.setINR_PaperSetMarket(cursor.getDouble(cursor.getColumnIndex("priceInrMarket")));
                        tempList.setUSD_PaperSetMarket(cursor.getDouble(cursor.getColumnIndex("priceUsdMarket")));
                        tempList.setUserBuySubject(cursor.getInt(cursor.getColumnIndex("isBuy"))>0);
                        tempList.setUSDCurrencyID(cursor.getString(cursor.getColumnIndex("usdCurrencyID")));
                        tempList.setINRCurrencyID(cursor.getString(cursor.getColumnIndex("inrCurrencyID")));
                        tempList.setChapCount(Integer.valueOf(cursor.getString(cursor.getColumnIndex("quesChapCount"))));


                        bankList.add(tempList);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bankList;
    }


    /**
     * A row count of the cursor from DBHelper.countWhere on tableQuesBank, not a column value.
     * Returns 0 on failure.
     */
    public int getQuesBankCount(String yearCount) {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = DBHelper.getInstance(context).countWhere("tableQuesBank", yearCount);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Sets isBuy for the tableQuesBank rows with this questionId, synchronously. An unknown id
     * updates no row.
     */
    public void updateBuyStatusBank(boolean isBuy,String questionId) {

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("isBuy", isBuy);

            DBHelper.getInstance(context).update("tableQuesBank", contentValues, "questionId= ?", new String[]{questionId});

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rewrites the table_paper_set rows that match this item's SubjectID and yearId pair. The two
     * key columns are written back with the values they are matched on, so only PaperSet,
     * SubjectNameDisp and YearCodeDisp can change.
     */
    public void updatePaperSetIdId(ListPaperSetBySubject listPaperSetBySubject) {

        try {

            ContentValues contentValues = new ContentValues();
            contentValues.put("PaperSet", listPaperSetBySubject.getPaperSetCount());
            contentValues.put("SubjectID", listPaperSetBySubject.getSubId());
            contentValues.put("SubjectNameDisp", listPaperSetBySubject.getSubjectName());
            contentValues.put("YearCodeDisp", listPaperSetBySubject.getYear());
            contentValues.put("yearId", listPaperSetBySubject.getYearId());

            DBHelper.getInstance(context).update("table_paper_set", contentValues, "SubjectID = ? AND yearId = ?",
                    new String[]{listPaperSetBySubject.getSubId(), listPaperSetBySubject.getYearId()});

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * A plain insert with no existence check of its own. The executor below calls it only after
     * isPaperSetIdAlreadyExist has returned false.
     */
    public void insertPaperSetIdId(ListPaperSetBySubject listPaperSetBySubject) {
        System.out.println(TAG + "insertPaperSetIdId()");

        try {

            ContentValues contentValues = new ContentValues();
            contentValues.put("PaperSet", listPaperSetBySubject.getPaperSetCount());
            contentValues.put("SubjectID", listPaperSetBySubject.getSubId());
            contentValues.put("SubjectNameDisp", listPaperSetBySubject.getSubjectName());
            contentValues.put("YearCodeDisp", listPaperSetBySubject.getYear());
            contentValues.put("yearId", listPaperSetBySubject.getYearId());

            DBHelper.getInstance(context).insert("table_paper_set", contentValues);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Uses the composite key SubjectID plus yearId, so one subject with two different yearIds has
     * two separate rows. Returns false on no match or when the query throws.
     */
    public boolean isPaperSetIdAlreadyExist(ListPaperSetBySubject targetDTO) {
        System.out.println(TAG + "isFavIdAlreadyExist()");
        Cursor cursor = null;
        boolean isExist = false;
        try {
            cursor = DBHelper.getInstance(context).selectAllWhere("table_paper_set", "SubjectID = ? AND yearId = ?", new String[]{targetDTO.getSubId(), targetDTO.getYearId()});
            if (cursor.moveToNext()) {
                isExist = true;
            } else {
                isExist = false;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Queues the paper-set list for background upserting and returns at once.
     * getPaperSetListBySubjectId may not see the items until the task has run.
     */
    public void insertUpdatePaperSetList(List<ListPaperSetBySubject> paperSetBySubjectList) {
        System.out.println(TAG + "insertUpdateFav()");
        new InsertUpdatePaperSetListExecutor(context, paperSetBySubjectList).execute();
    }

    /**
     * Unlike the other tasks, this one delegates each element to the enclosing check, update and
     * insert methods instead of building ContentValues itself.
     */
    public class InsertUpdatePaperSetListExecutor extends AsyncTask<Void, Void, Void> {

        private Context context;
        public List<ListPaperSetBySubject> ListPaperSetBySubjectList;

        public InsertUpdatePaperSetListExecutor(Context context, List<ListPaperSetBySubject> ListPaperSetBySubjectList) {
            this.context = context;
            this.ListPaperSetBySubjectList = ListPaperSetBySubjectList;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // There is no try here. Each called method catches its own exceptions, so a failing
            // item is skipped and the loop goes on, whereas in the other tasks one failure ends
            // the batch. If the existence check fails it reports false, and the item takes the
            // insert path.
            for (int i = 0; i < ListPaperSetBySubjectList.size(); i++) {
                if (isPaperSetIdAlreadyExist(ListPaperSetBySubjectList.get(i))) {
                    updatePaperSetIdId(ListPaperSetBySubjectList.get(i));
                } else {
                    insertPaperSetIdId(ListPaperSetBySubjectList.get(i));
                }


            }
            return null;
        }
    }

    /**
     * Returns every table_paper_set row for one SubjectID in the order the query gives them, or an
     * empty list when there are none or the query throws. Only the five stored fields are set on
     * each model.
     */
    public List<ListPaperSetBySubject> getPaperSetListBySubjectId(String subjectId) {
        List<ListPaperSetBySubject> paperSetBySubjects = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = DBHelper.getInstance(context).selectAllWhere("table_paper_set", "SubjectID = ?", new String[]{subjectId});
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {

                        // PaperSet is read with getInt. It holds the paper-set count written from
                        // getPaperSetCount in the update and insert methods above.
                        int paperCount = cursor.getInt(cursor.getColumnIndex("PaperSet"));
                        String subId = cursor.getString(cursor.getColumnIndex("SubjectID"));
                        String subjectName = cursor.getString(cursor.getColumnIndex("SubjectNameDisp"));
                        String yearCode = cursor.getString(cursor.getColumnIndex("YearCodeDisp"));
                        String yearId = cursor.getString(cursor.getColumnIndex("yearId"));

                        ListPaperSetBySubject tempList = new ListPaperSetBySubject();
                        tempList.setPaperSetCount(paperCount);
                        tempList.setSubId(subId);
                        tempList.setSubjectName(subjectName);
                        tempList.setYear(yearCode);
                        tempList.setYearId(yearId);

                        paperSetBySubjects.add(tempList);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paperSetBySubjects;
    }
}
