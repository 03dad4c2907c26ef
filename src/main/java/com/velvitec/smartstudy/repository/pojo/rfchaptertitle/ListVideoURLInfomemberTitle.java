/*
 * Holds one chapter video as Gson reads it, plus one field the app sets itself. The server's
 * fields have getters only. favoritStatusDatabase alone has a setter, so the locally stored
 * favourite state can be attached after parsing while FavoriteStatus keeps the server's value.
 */
package com.velvitec.smartstudy.repository.pojo.rfchaptertitle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of a chapter. favoritStatusDatabase is the favourite state kept in the local database,
 * "1" or "0".
 */
public class ListVideoURLInfomemberTitle {

    @SerializedName("GetVideoURLID")
    @Expose
    private String getVideoURLID;
    @SerializedName("ChapterID")
    @Expose
    private String chapterID;
    @SerializedName("VideoTitle")
    @Expose
    private String videoTitle;
    @SerializedName("VideoURLPath")
    @Expose
    private String videoURLPath;
    /**
     * A boxed Integer that is null when the server omits YoutubeViewCount, so callers must check
     * before unboxing it.
     */
    @SerializedName("YoutubeViewCount")
    @Expose
    private Integer youtubeViewCount;

    /**
     * The server's favourite flag, which may be null. It is kept apart from the database string
     * below.
     */
    @SerializedName("FavoriteStatus")
    @Expose
    private Boolean favoriteStatus;
    /**
     * Unlike the other fields it has no JSON annotation; its value comes from the local database
     * through setFavoritStatusDatabase.
     */
    private String favoritStatusDatabase;

    public String getGetVideoURLID() {
        return getVideoURLID;
    }

    public String getChapterID() {
        return chapterID;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoURLPath() {
        return videoURLPath;
    }

    public Integer getYoutubeViewCount() {
        return youtubeViewCount;
    }

    public Boolean getFavoriteStatus() {
        return favoriteStatus;
    }

    public String getFavoritStatusDatabase() {
        return favoritStatusDatabase;
    }

    public void setFavoritStatusDatabase(String favoritStatusDatabase) {
        this.favoritStatusDatabase = favoritStatusDatabase;
    }
}
