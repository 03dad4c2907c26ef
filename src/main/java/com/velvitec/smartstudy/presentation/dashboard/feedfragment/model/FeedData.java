/*
 * Gson-mapped model of a feed card with getters only, no setters or constructor, so each field
 * holds what Gson wrote or its Java default. A key missing from the JSON leaves a String or list
 * field null. It leaves the int fields feedType and isCreateByUser at 0, which is outside the feed
 * type range. The three lists hold element types that the carousel adapters take in their
 * constructors.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One card of the feed. Its feed type (1 to 8) is also the view type of FeedAdapter. Counts are
 * text, so they can go straight to a TextView; the "current user" flags are "1" when set.
 */
public class FeedData {

    /**
     * Each SerializedName value is the exact JSON key, case included; Expose only has an effect
     * when the Gson instance excludes fields that lack it.
     */
    @SerializedName("FeedId")
    @Expose
    private String feedId;
    @SerializedName("SubjectID")
    @Expose
    private String subjectID;
    @SerializedName("FeedType")
    @Expose
    private int feedType;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("LikeCount")
    @Expose
    private String likeCount;
    @SerializedName("UnLikeCount")
    @Expose
    private String unLikeCount;
    @SerializedName("CommentCount")
    @Expose
    private String commentCount;
    @SerializedName("FeedViewCount")
    @Expose
    private String feedViewCount;
    @SerializedName("CreatedDateTime")
    @Expose
    private String createdDateTime;
    @SerializedName("FeedContent")
    @Expose
    private String feedContent;
    /**
     * Null when the key is absent, so a caller comparing it needs to handle null as well as "1".
     */
    @SerializedName("LikebyCurrentUser")
    @Expose
    private String likebyCurrentUser;
    @SerializedName("UnLikeCurretUser")
    @Expose
    private String unLikeCurretUser;
    @SerializedName("SubjectNameDisp")
    @Expose
    private String subjectNameDisp;
    @SerializedName("PrimaryImage")
    @Expose
    private String primaryImage;
    @SerializedName("UserProfileImage")
    @Expose
    private String userProfileImage;
    /**
     * An int, unlike the String flags, so it is compared as a number; it is 0 when the key is
     * absent.
     */
    @SerializedName("IsCreateByUser")
    @Expose
    private int isCreateByUser;
    @SerializedName("PromotionTitle")
    @Expose
    private String promotionTitle;
    @SerializedName("StvideoUrl")
    @Expose
    private String stvideoUrl;
    /**
     * Null when the key is absent; the carousel adapters count a null list as empty.
     */
    @SerializedName("FeedDataVideos")
    @Expose
    private ArrayList<FeedDataVideoModel> feedDataVideos;
    @SerializedName("FeedDataNextVideos")
    @Expose
    private ArrayList<FeedDataVideoModel> feedDataNextVideos;
    @SerializedName("FeedDataBlockModels")
    @Expose
    private ArrayList<FeedDataBlockModel> feedDataBlockModels;

    public String getFeedId() {
        return feedId;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public int getFeedType() {
        return feedType;
    }

    public String getUserName() {
        return userName;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getUnLikeCount() {
        return unLikeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getFeedViewCount() {
        return feedViewCount;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public String getLikebyCurrentUser() {
        return likebyCurrentUser;
    }

    public String getUnLikeCurretUser() {
        return unLikeCurretUser;
    }

    public String getSubjectNameDisp() {
        return subjectNameDisp;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public int getIsCreateByUser() {
        return isCreateByUser;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public String getStvideoUrl() {
        return stvideoUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so an adapter built on it sees later changes
     * made to that list.
     */
    public ArrayList<FeedDataVideoModel> getFeedDataVideos() {
        return feedDataVideos;
    }

    public ArrayList<FeedDataVideoModel> getFeedDataNextVideos() {
        return feedDataNextVideos;
    }

    public ArrayList<FeedDataBlockModel> getFeedDataBlockModels() {
        return feedDataBlockModels;
    }
}
