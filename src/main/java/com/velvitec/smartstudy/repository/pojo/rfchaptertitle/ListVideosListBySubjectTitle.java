/*
 * Gson builds one chapter with its list of videos. Unlike the response classes, every field here
 * also has a setter, so the object can be built or changed in code as well as parsed.
 */
package com.velvitec.smartstudy.repository.pojo.rfchaptertitle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One chapter of a subject with its videos.
 */
public class ListVideosListBySubjectTitle {

    @SerializedName("ChapterID")
    @Expose
    private String chapterID;
    @SerializedName("ChapName")
    @Expose
    private String chapName;
    @SerializedName("SubjectID")
    @Expose
    private String subjectID;
    /**
     * Declared as ArrayList rather than List, so callers get a list they can change. It is null
     * when VideoListModels is missing.
     */
    @SerializedName("VideoListModels")
    @Expose
    private ArrayList<ListVideoURLInfomemberTitle> videoListModels;

    public String getChapterID() {
        return chapterID;
    }

    public String getChapName() {
        return chapName;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public ArrayList<ListVideoURLInfomemberTitle> getVideoListModels() {
        return videoListModels;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setChapName(String chapName) {
        this.chapName = chapName;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    /**
     * Stores the passed list itself without copying it, so later changes to that list show through
     * here.
     */
    public void setVideoListModels(ArrayList<ListVideoURLInfomemberTitle> videoListModels) {
        this.videoListModels = videoListModels;
    }
}
