package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.repository.pojo.common.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the cart, the solved paper sets of each year with their questions, and the question
 * images. A paper set, question or image is kept whole as its JSON, beside the columns it is
 * looked up by.
 */
public class DatabaseManager implements DBConstant {
    private static DatabaseManager instance;
    private Context context;
    private Gson gson = new Gson();

    private DatabaseManager(Context context) {
        this.context = context;
    }

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context.getApplicationContext());
        }
        return instance;
    }

    /*CART*/

    /**
     * Empties the cart (e.g. when the country, and so the currency, changes).
     */
    public void deleteCart() {
        try {
            DBHelper.getInstance(context).delete(TABLE_CART, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes one subject of one section (module code) from the cart, e.g. once it is bought.
     */
    public void deleteCartItem(String moduleCode, String subjectId) {
        try {
            DBHelper.getInstance(context).delete(TABLE_CART, CART_ITEM_ID + " = ? AND " + CART_TYPE + " = ?",
                    new String[]{subjectId, moduleCode});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*IMAGES*/

    /**
     * The stored images; an empty list when there are none.
     */
    public List<Image> getImages() {
        List<Image> images = new ArrayList<>();
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAll(TABLE_IMAGE);
            while (cursor.moveToNext()) {
                images.add(gson.fromJson(cursor.getString(cursor.getColumnIndex(IMAGE_JSON)), Image.class));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return images;
    }

    /**
     * Adds the images not stored yet; null adds nothing.
     */
    public void insertImage(List<Image> images) {
        if (images == null) return;
        try {
            DBHelper helper = DBHelper.getInstance(context);
            for (Image image : images) {
                String json = gson.toJson(image);
                Cursor cursor = helper.selectAllWhere(TABLE_IMAGE, IMAGE_JSON + " = ?", new String[]{json});
                boolean isExist = cursor.moveToFirst();
                cursor.close();
                if (!isExist) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(IMAGE_JSON, json);
                    helper.insert(TABLE_IMAGE, contentValues);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*SOLVED PAPER SETS*/

    /**
     * Adds or replaces each paper set, keyed on its paper set id.
     */
    public void insertUpdateSolvedPaperSet(List<QuestionGridModel> paperSetList) {
        try {
            DBHelper helper = DBHelper.getInstance(context);
            for (QuestionGridModel model : paperSetList) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(SET_PAPER_SET_ID, model.getPaperSetId());
                contentValues.put(SET_YEAR_ID, model.getYearId());
                contentValues.put(SET_SUBJECT_ID, model.getSubjectId());
                contentValues.put(SET_IS_DOWNLOAD_PAPER_SET, model.getIsDownLoadPaperSet());
                contentValues.put(SET_JSON, gson.toJson(model));
                if (helper.update(TABLE_SOLVED_PAPER_SET, contentValues, SET_PAPER_SET_ID + " = ?", new String[]{model.getPaperSetId()}) == 0)
                    helper.insert(TABLE_SOLVED_PAPER_SET, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The year's paper sets of the subject in the order first stored; with downloadedOnly, only
     * those whose paper PDF is downloaded.
     */
    public List<QuestionGridModel> getPaperSetListByYearId(String yearId, String subjectId, boolean downloadedOnly) {
        String where = SET_YEAR_ID + " = ? AND " + SET_SUBJECT_ID + " = ?";
        if (downloadedOnly)
            return getPaperSets(where + " AND " + SET_IS_DOWNLOAD_PAPER_SET + " = ?", new String[]{yearId, subjectId, "1"});
        return getPaperSets(where, new String[]{yearId, subjectId});
    }

    /**
     * The year's paper sets of the subject that can be opened offline: the paper PDF is
     * downloaded or its questions are stored.
     */
    public List<QuestionGridModel> getOfflinePaperSetListByYearId(String yearId, String subjectId) {
        return getPaperSets(SET_YEAR_ID + " = ? AND " + SET_SUBJECT_ID + " = ? AND (" + SET_IS_DOWNLOAD_PAPER_SET + " = ? OR "
                        + SET_PAPER_SET_ID + " IN (SELECT " + INDEX_PAPER_SET_ID + " FROM " + TABLE_QUESTION_INDEX + "))",
                new String[]{yearId, subjectId, "1"});
    }

    private List<QuestionGridModel> getPaperSets(String where, String[] args) {
        List<QuestionGridModel> paperSetList = new ArrayList<>();
        try {
            Cursor cursor = DBHelper.getInstance(context).selectWhereOrderBy(TABLE_SOLVED_PAPER_SET, where, args, "rowid", " ASC");
            while (cursor.moveToNext()) {
                QuestionGridModel model = gson.fromJson(cursor.getString(cursor.getColumnIndex(SET_JSON)), QuestionGridModel.class);
                model.setIsDownLoadPaperSet(cursor.getInt(cursor.getColumnIndex(SET_IS_DOWNLOAD_PAPER_SET)));
                paperSetList.add(model);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paperSetList;
    }

    /**
     * Stores the paper PDF's download state of the model's paper set; an unknown id changes
     * nothing.
     */
    public void updatePaperDownloadStatusPaper(QuestionGridModel model) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(SET_IS_DOWNLOAD_PAPER_SET, model.getIsDownLoadPaperSet());
            DBHelper.getInstance(context).update(TABLE_SOLVED_PAPER_SET, contentValues, SET_PAPER_SET_ID + " = ?", new String[]{model.getPaperSetId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*QUESTION INDEX*/

    /**
     * Adds or replaces each question, keyed on paper set id and question id.
     */
    public void insertUpdateSolvedIndex(List<QuestionIndexModel> questionList) {
        try {
            DBHelper helper = DBHelper.getInstance(context);
            for (QuestionIndexModel model : questionList) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(INDEX_PAPER_SET_ID, model.getPaperSetId());
                contentValues.put(INDEX_QUESTION_ID, model.getQuestionId());
                contentValues.put(INDEX_JSON, gson.toJson(model));
                if (helper.update(TABLE_QUESTION_INDEX, contentValues, INDEX_PAPER_SET_ID + " = ? AND " + INDEX_QUESTION_ID + " = ?",
                        new String[]{model.getPaperSetId(), model.getQuestionId()}) == 0)
                    helper.insert(TABLE_QUESTION_INDEX, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The paper set's questions in the order first stored; empty when none.
     */
    public List<QuestionIndexModel> getQuesIndexListByPaperSetId(String paperSetId) {
        List<QuestionIndexModel> questionList = new ArrayList<>();
        try {
            Cursor cursor = DBHelper.getInstance(context).selectWhereOrderBy(TABLE_QUESTION_INDEX, INDEX_PAPER_SET_ID + " = ?", new String[]{paperSetId}, "rowid", " ASC");
            while (cursor.moveToNext()) {
                questionList.add(gson.fromJson(cursor.getString(cursor.getColumnIndex(INDEX_JSON)), QuestionIndexModel.class));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return questionList;
    }
}
