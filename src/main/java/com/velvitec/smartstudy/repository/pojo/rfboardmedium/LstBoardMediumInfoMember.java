/*
 * Gson fills one board-and-medium pair from the server's JSON. The class has getters only, so it
 * is read-only after parsing.
 */
package com.velvitec.smartstudy.repository.pojo.rfboardmedium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One board and medium choice.
 */
public class LstBoardMediumInfoMember {

    /**
     * Id is numeric while BoardID and MediumID are strings. A missing Id reads as 0.
     */
    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("BoardID")
    @Expose
    private String boardID;
    @SerializedName("BoardNameDisp")
    @Expose
    private String boardNameDisp;
    @SerializedName("MediumID")
    @Expose
    private String mediumID;
    @SerializedName("MediumName")
    @Expose
    private String mediumName;
    /**
     * A primitive boolean, so a missing IsSelected reads as false rather than null.
     */
    @SerializedName("IsSelected")
    @Expose
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getBoardID() {
        return boardID;
    }

    public String getBoardNameDisp() {
        return boardNameDisp;
    }

    public String getMediumID() {
        return mediumID;
    }

    public String getMediumName() {
        return mediumName;
    }

    public boolean isSelected() {
        return selected;
    }
}
