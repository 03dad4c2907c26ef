/*
 * Holds the board, medium and class ids that ChooseClassActivity.submit sends; Gson writes each
 * field under its SerializedName key.
 */
package com.velvitec.smartstudy.presentation.boardselection.chooseclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of POST api/Account/UpdateUserCourse: the chosen board, medium and class.
 */
public class SubmitCourseModel {

    @SerializedName("BoardID")
    @Expose
    private String boardID;
    @SerializedName("MediumID")
    @Expose
    private String mediumID;
    @SerializedName("ClassID")
    @Expose
    private String classID;

    /**
     * The arguments are all Strings, so swapping two ids still compiles; keep the order board,
     * medium, class.
     */
    public SubmitCourseModel(String boardID, String mediumID, String classID) {
        this.boardID = boardID;
        this.mediumID = mediumID;
        this.classID = classID;
    }
}
