package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each subject's sample papers and worksheets (one row a paper and type) with their
 * download state. A paper is kept whole as its JSON; its download state lives in its own columns,
 * so a refresh from the server does not lose it.
 */
public class SamplePaperDBController implements DBConstant {
    private static SamplePaperDBController instance;
    private Context context;
    private Gson gson = new Gson();

    private SamplePaperDBController(Context context) {
        this.context = context;
    }

    public static SamplePaperDBController getInstance(Context context) {
        if (instance == null) {
            instance = new SamplePaperDBController(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Adds or updates the papers under type (Constant.KEY_SAMPLE_PAPER or KEY_WORKSHEET), keyed
     * on paper id and type. An update keeps the stored download state.
     */
    public void insertSamplePaper(List<Samplepaper> paperList, String type) {
        try {
            DBHelper helper = DBHelper.getInstance(context);
            for (Samplepaper samplepaper : paperList) {
                String where = SAMPLE_PAPER_ID + " = ? AND " + SAMPLE_TYPE + " = ?";
                String[] args = new String[]{samplepaper.getSamplePaperId(), type};
                ContentValues contentValues = new ContentValues();
                contentValues.put(SAMPLE_PAPER_ID, samplepaper.getSamplePaperId());
                contentValues.put(SAMPLE_SUBJECT_ID, samplepaper.getSubjectId());
                contentValues.put(SAMPLE_TYPE, type);
                contentValues.put(SAMPLE_JSON, gson.toJson(samplepaper));
                if (helper.update(TABLE_SAMPLE_PAPER_LIST, contentValues, where, args) == 0) {
                    contentValues.put(SAMPLE_IS_DOWNLOAD, samplepaper.getIsDownload());
                    contentValues.put(SAMPLE_PDF_LINK, samplepaper.getPdfLink());
                    helper.insert(TABLE_SAMPLE_PAPER_LIST, contentValues);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The subject's papers of that type in the order first stored, each with its download state
     * (isDownload, downloaded, pdfLink) and typeModule set to type.
     */
    public ArrayList<Samplepaper> getChapterTypeList(String subjectId, String type) {
        ArrayList<Samplepaper> paperList = new ArrayList<>();
        try {
            Cursor cursor = DBHelper.getInstance(context).selectWhereOrderBy(TABLE_SAMPLE_PAPER_LIST,
                    SAMPLE_SUBJECT_ID + " = ? AND " + SAMPLE_TYPE + " = ?", new String[]{subjectId, type}, "rowid", " ASC");
            while (cursor.moveToNext()) {
                Samplepaper samplepaper = gson.fromJson(cursor.getString(cursor.getColumnIndex(SAMPLE_JSON)), Samplepaper.class);
                int isDownload = cursor.getInt(cursor.getColumnIndex(SAMPLE_IS_DOWNLOAD));
                samplepaper.setIsDownload(isDownload);
                samplepaper.setDownloaded(isDownload == 1);
                samplepaper.setPdfLink(cursor.getString(cursor.getColumnIndex(SAMPLE_PDF_LINK)));
                samplepaper.setSubjectId(cursor.getString(cursor.getColumnIndex(SAMPLE_SUBJECT_ID)));
                samplepaper.setTypeModule(type);
                paperList.add(samplepaper);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paperList;
    }

    /**
     * Sets the paper's download status (1 downloaded, 0 not) and file path, under every type.
     */
    public void updateDownloadedSamplePaperOrWorksheetStatus(String samplePaperId, int status, String pdfPath) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(SAMPLE_IS_DOWNLOAD, status);
            contentValues.put(SAMPLE_PDF_LINK, pdfPath);
            DBHelper.getInstance(context).update(TABLE_SAMPLE_PAPER_LIST, contentValues, SAMPLE_PAPER_ID + " = ?", new String[]{samplePaperId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
