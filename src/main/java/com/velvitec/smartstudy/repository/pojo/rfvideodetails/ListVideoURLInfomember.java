/*
 * Maps one element of a series' VideoSeriesModels list. Every field is a String, an Integer or an
 * int, and all of these are serializable, so the object can travel in an intent extra. The YouTube
 * counts are boxed and read null when absent. The app's own view, like and dislike counts are int
 * and read 0.
 */
package com.velvitec.smartstudy.repository.pojo.rfvideodetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of a series. Serializable, because whole lists go to the "see all" screen as an intent
 * extra. favoritStatusDatabase is "1" when the video is a favourite.
 */
public class ListVideoURLInfomember implements Serializable {

    /**
     * The field name already starts with "get", so its getter is getGetVideoURLID.
     */
    @SerializedName("GetVideoURLID")
    @Expose
    private String getVideoURLID;
    @SerializedName("VideoTitle")
    @Expose
    private String videoTitle;
    @SerializedName("VideoURLPath")
    @Expose
    private String videoURLPath;
    @SerializedName("ThumbnailImage")
    @Expose
    private String thumbnailImage;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("ChapterName")
    @Expose
    private String chapterName;
    /**
     * A String, so test for "1" with equals rather than comparing it as a number.
     */
    @SerializedName("FavoritStatusDatabase")
    @Expose
    private String favoritStatusDatabase;
    /**
     * The three YouTube counts are boxed; each is null when its key is absent, and unboxing it
     * then throws NullPointerException.
     */
    @SerializedName("YoutubeViewCount")
    @Expose
    private Integer youtubeViewCount;
    @SerializedName("YoutubeLikeCount")
    @Expose
    private Integer youtubeLikeCount;
    @SerializedName("YoutubeDislikeCount")
    @Expose
    private Integer youtubeDislikeCount;
    /**
     * The app's own counts are primitive, so a missing key and a real zero both read as 0.
     */
    @SerializedName("ViewCount")
    @Expose
    private int viewCount;
    @SerializedName("LikeCount")
    @Expose
    private int likeCount;
    @SerializedName("DisLikeCount")
    @Expose
    private int disLikeCount;
    /**
     * The like and dislike states come as two separate Strings. Nothing here keeps them mutually
     * exclusive.
     */
    @SerializedName("IsLikeCurrentUserStatus")
    @Expose
    private String isLikeCurrentUserStatus;
    @SerializedName("IsDisLikeCurrentUserStatus")
    @Expose
    private String isDisLikeCurrentUserStatus;

    public String getGetVideoURLID() {
        return getVideoURLID;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoURLPath() {
        return videoURLPath;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public String getDescription() {
        return description;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getFavoritStatusDatabase() {
        return favoritStatusDatabase;
    }

    public Integer getYoutubeViewCount() {
        return youtubeViewCount;
    }

    public Integer getYoutubeLikeCount() {
        return youtubeLikeCount;
    }

    public Integer getYoutubeDislikeCount() {
        return youtubeDislikeCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getDisLikeCount() {
        return disLikeCount;
    }

    public String getIsLikeCurrentUserStatus() {
        return isLikeCurrentUserStatus;
    }

    public String getIsDisLikeCurrentUserStatus() {
        return isDisLikeCurrentUserStatus;
    }
}
