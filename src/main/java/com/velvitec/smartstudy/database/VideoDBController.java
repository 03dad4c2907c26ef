/*
 * Chapters are stored flat: insertChapterByVideo writes one row per video, repeating the subject
 * id, chapter id and chapter name on each row, and getVideoListByChapter rebuilds the chapter list
 * by grouping adjacent rows in rowid order. Because insertChapterByVideo only appends, callers
 * refreshing a subject call deletSubjectVideo first, or every row is stored twice. favoriteStatus
 * changes only the favourite column, and the reader copies that column over the status inside each
 * video's JSON, so a change survives without rewriting the JSON.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideoURLInfomemberTitle;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideosListBySubjectTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each subject's chapters with their videos, one row a video (a chapter without videos
 * keeps one row without a video). A video is kept whole as its JSON; its favourite status ("1" or
 * "0") lives in its own column.
 */
public class VideoDBController implements DBConstant {
    private static VideoDBController instance;
    private Context context;
    /**
     * Videos are turned into JSON on insert and parsed back on read with this one instance, so
     * both sides use the same field mapping.
     */
    private Gson gson = new Gson();

    private VideoDBController(Context context) {
        this.context = context;
    }

    public static VideoDBController getInstance(Context context) {
        if (instance == null) {
            instance = new VideoDBController(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The subject's chapters in the order stored, each with its videos; empty when none.
     */
    public List<ListVideosListBySubjectTitle> getVideoListByChapter(String subjectId) {
        List<ListVideosListBySubjectTitle> chapterList = new ArrayList<>();
        try {
            // Ordering by rowid returns rows in the order they were inserted, which keeps each
            // chapter's rows next to each other as insertChapterByVideo wrote them.
            Cursor cursor = DBHelper.getInstance(context).selectWhereOrderBy(TABLE_CHAPTER_VIDEO, VIDEO_SUBJECT_ID + " = ?", new String[]{subjectId}, "rowid", " ASC");
            ListVideosListBySubjectTitle chapter = null;
            while (cursor.moveToNext()) {
                String chapterId = cursor.getString(cursor.getColumnIndex(VIDEO_CHAPTER_ID));
                // A new chapter starts whenever this row's chapter id differs from the previous
                // row's. String.valueOf lets null ids compare as "null". Only adjacent rows merge,
                // so ids in the order A, A, B, A give three chapters: A, B and A again.
                if (chapter == null || !String.valueOf(chapterId).equals(String.valueOf(chapter.getChapterID()))) {
                    chapter = new ListVideosListBySubjectTitle();
                    chapter.setChapterID(chapterId);
                    chapter.setChapName(cursor.getString(cursor.getColumnIndex(VIDEO_CHAPTER_NAME)));
                    chapter.setSubjectID(subjectId);
                    chapter.setVideoListModels(new ArrayList<ListVideoURLInfomemberTitle>());
                    chapterList.add(chapter);
                }
                // A null JSON marks the single row of a chapter without videos, so that chapter is
                // returned with an empty list.
                String videoJson = cursor.getString(cursor.getColumnIndex(VIDEO_JSON));
                if (videoJson != null) {
                    ListVideoURLInfomemberTitle video = gson.fromJson(videoJson, ListVideoURLInfomemberTitle.class);
                    // The stored column, not the status in the JSON, decides the favourite state
                    // returned.
                    video.setFavoritStatusDatabase(cursor.getString(cursor.getColumnIndex(VIDEO_FAVORITE_STATUS)));
                    chapter.getVideoListModels().add(video);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chapterList;
    }

    /**
     * Removes every chapter and video row of the subject; a subject with no rows is left
     * unchanged.
     */
    public void deletSubjectVideo(String subjectId) {
        try {
            DBHelper.getInstance(context).delete(TABLE_CHAPTER_VIDEO, VIDEO_SUBJECT_ID + " = ?", new String[]{subjectId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the chapters under the subject each one names (setSubjectID), with their videos.
     */
    public void insertChapterByVideo(List<ListVideosListBySubjectTitle> chapterList) {
        try {
            DBHelper helper = DBHelper.getInstance(context);
            for (ListVideosListBySubjectTitle chapter : chapterList) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(VIDEO_SUBJECT_ID, chapter.getSubjectID());
                contentValues.put(VIDEO_CHAPTER_ID, chapter.getChapterID());
                contentValues.put(VIDEO_CHAPTER_NAME, chapter.getChapName());
                // A chapter whose video list is null or empty still gets one row, with no video
                // id, favourite status or JSON, so the reader can return it.
                if (chapter.getVideoListModels() == null || chapter.getVideoListModels().isEmpty()) {
                    helper.insert(TABLE_CHAPTER_VIDEO, contentValues);
                    continue;
                }
                // The same ContentValues is reused across videos: each put replaces the previous
                // video's value, while the chapter columns set above carry over to every row.
                for (ListVideoURLInfomemberTitle video : chapter.getVideoListModels()) {
                    contentValues.put(VIDEO_ID, video.getGetVideoURLID());
                    contentValues.put(VIDEO_FAVORITE_STATUS, video.getFavoritStatusDatabase());
                    contentValues.put(VIDEO_JSON, gson.toJson(video));
                    helper.insert(TABLE_CHAPTER_VIDEO, contentValues);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the video's favourite status, "1" or "0", wherever it is stored.
     */
    public void favoriteStatus(String status, String videoId) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(VIDEO_FAVORITE_STATUS, status);
            // When no row has this video id, nothing changes and no row is added.
            DBHelper.getInstance(context).update(TABLE_CHAPTER_VIDEO, contentValues, VIDEO_ID + " = ?", new String[]{videoId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
