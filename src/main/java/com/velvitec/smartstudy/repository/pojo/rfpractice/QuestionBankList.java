/*
 * Holds one subject's question-bank entry parsed by Gson. It carries the subject ID, name and
 * code, question type, question and chapter counts, and question-bank and market prices in two
 * currencies with their currency IDs. It also holds two user flags. RfPractice carries a list of
 * these under its QuestionBankList key. Every field is annotated, so all of them come from the
 * response and can be overwritten through setters. Instances are Serializable, and toString prints
 * all fields.
 */
package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class QuestionBankList implements Serializable {

    /**
     * JSON keys and field names do not line up one-to-one here: SubjectID fills subQuesID,
     * SubjectNameDisp fills subName, and TotalQuestion fills totalQues.
     */
    @SerializedName("SubjectID")
    @Expose
    public String subQuesID;
    @SerializedName("SubjectNameDisp")
    @Expose
    public String subName;
    @SerializedName("QuestionTypeName")
    @Expose
    public String quesTypeName;
    /**
     * The counts are boxed Integer here, so missing keys give null. ExamAnalysis, by contrast,
     * keeps its chapter count as a primitive int.
     */
    @SerializedName("TotalQuestion")
    @Expose
    public Integer totalQues;
    @SerializedName("ChapterCount")
    @Expose
    public Integer chapCount;
    @SerializedName("USD_QuestionBank")
    @Expose
    public Double priceUsd;
    @SerializedName("INR_QuestionBank")
    @Expose
    public Double priceInr;
    /**
     * This flag is a boxed Boolean, read and written by getUserUnlocked and setUserUnlocked. It is
     * null, not false, when the isUserUnlocked key is missing.
     */
    @SerializedName("isUserUnlocked")
    @Expose
    public Boolean isUserUnlocked;
    @SerializedName("SubjectCode")
    @Expose
    public String subjectCode;

    /**
     * Unlike isUserUnlocked, this flag is primitive, so a missing isUserBuySubject key reads as
     * false.
     */
    @SerializedName("isUserBuySubject")
    @Expose
    public boolean isUserBuySubject;

    public boolean isUserBuySubject() {
        return isUserBuySubject;
    }

    public void setUserBuySubject(boolean userBuySubject) {
        isUserBuySubject = userBuySubject;
    }

    @SerializedName("USDCurrencyID")
    @Expose
    public String USDCurrencyID;
    @SerializedName("INRCurrencyID")
    @Expose
    public String INRCurrencyID;

    /**
     * These fields are filled from INR_QuestionBankMarket and USD_QuestionBankMarket even though
     * their names say PaperSet. That naming matches the market accessors in ExamAnalysis and
     * SamplePaper.
     */
    @SerializedName("INR_QuestionBankMarket")
    @Expose
    public Double INR_PaperSetMarket;

    @SerializedName("USD_QuestionBankMarket")
    @Expose
    public Double USD_PaperSetMarket;


    public Integer getChapCount() {
        return chapCount;
    }




    public Double getPriceInr() {
        return priceInr;
    }

    public Double getPriceUsd() {
        return priceUsd;
    }

    public String getQuesTypeName() {
        return quesTypeName;
    }

    public String getSubName() {
        return subName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubQuesID() {
        return subQuesID;
    }



    public Integer getTotalQues() {
        return totalQues;
    }

    public Boolean getUserUnlocked() {
        return isUserUnlocked;
    }

    public void setChapCount(Integer chapCount) {
        this.chapCount = chapCount;
    }



    public void setPriceInr(Double priceInr) {
        this.priceInr = priceInr;
    }

    public void setPriceUsd(Double priceUsd) {
        this.priceUsd = priceUsd;
    }

    public void setQuesTypeName(String quesTypeName) {
        this.quesTypeName = quesTypeName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubQuesID(String subQuesID) {
        this.subQuesID = subQuesID;
    }



    public void setTotalQues(Integer totalQues) {
        this.totalQues = totalQues;
    }



    public void setUserUnlocked(Boolean userUnlocked) {
        isUserUnlocked = userUnlocked;
    }

    public Double getINR_PaperSetMarket() {
        return INR_PaperSetMarket;
    }

    public String getINRCurrencyID() {
        return INRCurrencyID;
    }

    public Double getUSD_PaperSetMarket() {
        return USD_PaperSetMarket;
    }

    public String getUSDCurrencyID() {
        return USDCurrencyID;
    }

    public void setINR_PaperSetMarket(Double INR_PaperSetMarket) {
        this.INR_PaperSetMarket = INR_PaperSetMarket;
    }

    public void setINRCurrencyID(String INRCurrencyID) {
        this.INRCurrencyID = INRCurrencyID;
    }

    /**
     * The parameters start with a lowercase u, so each field is assigned without this. If a
     * parameter were renamed to match its field exactly, the unqualified assignment would only
     * write the parameter back to itself.
     */
    public void setUSD_PaperSetMarket(Double uSD_PaperSetMarket) {
        USD_PaperSetMarket = uSD_PaperSetMarket;
    }

    public void setUSDCurrencyID(String uSDCurrencyID) {
        USDCurrencyID = uSDCurrencyID;
    }

    /**
     * Strings are quoted and nulls print as null. For example, a missing TotalQuestion key shows
     * as totalQues=null and a missing isUserUnlocked as isUserUnlocked=null.
     */
    @Override
    public String toString() {
        return "QuestionBankList{" +
                "subQuesID='" + subQuesID + '\'' +
                ", subName='" + subName + '\'' +
                ", quesTypeName='" + quesTypeName + '\'' +
                ", totalQues=" + totalQues +
                ", chapCount=" + chapCount +
                ", priceInr=" + priceInr +
                ", priceUsd=" + priceUsd +
                ", isUserUnlocked=" + isUserUnlocked +
                ", subjectCode='" + subjectCode + '\'' +
                ", isUserBuySubject=" + isUserBuySubject +
                ", USDCurrencyID='" + USDCurrencyID + '\'' +
                ", INRCurrencyID='" + INRCurrencyID + '\'' +
                ", INR_PaperSetMarket=" + INR_PaperSetMarket +
                ", USD_PaperSetMarket=" + USD_PaperSetMarket +
                '}';
    }
}
