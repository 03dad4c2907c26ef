/*
 * Holds one subject's exam-analysis entry as Gson parses it. It carries the subject name and ID,
 * year and chapter counts, paper-set prices and market prices in two currencies with their
 * currency IDs, and a purchase flag. RfPractice carries these under its ExamAnalysis key.
 * imgAnalysis is not mapped from JSON and gets a value only through setImgAnalysis. Instances are
 * Serializable, and toString prints every field.
 */
package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ExamAnalysis implements Serializable {

    @SerializedName("SubjectName")
    @Expose
    public String subName;
    @SerializedName("SubjectID")
    @Expose
    public String subId;

    /**
     * Both counts are primitive int and default to 0 when YearCount or ChapterCount is absent, so
     * a real 0 cannot be told apart from a missing key.
     */
    @SerializedName("YearCount")
    @Expose
    public int yearCount;
    @SerializedName("ChapterCount")
    @Expose
    public int chapterCount;

    /**
     * The price fields are boxed Double, unlike the int counts, so they stay null when their keys
     * are missing.
     */
    @SerializedName("USD_PaperSet")
    @Expose
    public Double priceUsd;
    @SerializedName("INR_PaperSet")
    @Expose
    public Double priceInr;

    /**
     * This flag is primitive, so a missing isUserBuySubject key reads as false. The field and its
     * getter share the name isUserBuySubject, while the setter is setUserBuySubject.
     */
    @SerializedName("isUserBuySubject")
    @Expose
    public boolean isUserBuySubject;

    private String imgAnalysis;

    /**
     * The currency IDs are kept as plain strings. Nothing in this class parses or checks them.
     */
    @SerializedName("USDCurrencyID")
    @Expose
    public String USDCurrencyID;
    @SerializedName("INRCurrencyID")
    @Expose
    public String INRCurrencyID;

    /**
     * The market prices come from their own keys and are independent of priceInr and priceUsd. No
     * code here derives one from the other.
     */
    @SerializedName("INR_PaperSetMarket")
    @Expose
    public Double INR_PaperSetMarket;

    @SerializedName("USD_PaperSetMarket")
    @Expose
    public Double USD_PaperSetMarket;

    public Double getPriceUsd() {
        return priceUsd;
    }

    public Double getPriceInr() {
        return priceInr;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getYearCount() {
        return yearCount;
    }

    public String getSubId() {
        return subId;
    }

    public boolean isUserBuySubject() {
        return isUserBuySubject;
    }

    public String getSubName() {
        return subName;
    }

    public void setUserBuySubject(boolean userBuySubject) {
        isUserBuySubject = userBuySubject;
    }

    public void setPriceInr(Double priceInr) {
        this.priceInr = priceInr;
    }

    public void setPriceUsd(Double priceUsd) {
        this.priceUsd = priceUsd;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getINRCurrencyID() {
        return INRCurrencyID;
    }

    public Double getINR_PaperSetMarket() {
        return INR_PaperSetMarket;
    }

    public String getUSDCurrencyID() {
        return USDCurrencyID;
    }

    public Double getUSD_PaperSetMarket() {
        return USD_PaperSetMarket;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }


    public void setImgAnalysis(String imgAnalysis) {
        this.imgAnalysis = imgAnalysis;
    }

    public void setINRCurrencyID(String INRCurrencyID) {
        this.INRCurrencyID = INRCurrencyID;
    }

    public void setINR_PaperSetMarket(Double INR_PaperSetMarket) {
        this.INR_PaperSetMarket = INR_PaperSetMarket;
    }

    public String getImgAnalysis() {
        return imgAnalysis;
    }

    public void setYearCount(int yearCount) {
        this.yearCount = yearCount;
    }

    public void setUSDCurrencyID(String USDCurrencyID) {
        this.USDCurrencyID = USDCurrencyID;
    }

    public void setUSD_PaperSetMarket(Double USD_PaperSetMarket) {
        this.USD_PaperSetMarket = USD_PaperSetMarket;
    }

    /**
     * Strings are single-quoted and nulls print as null, and the field order differs from the
     * declaration order. For example, subId "12" with no subject name starts with
     * ExamAnalysis{subId='12', subName='null', chapterCount=0, yearCount=0, priceUsd=null.
     */
    @Override
    public String toString() {
        return "ExamAnalysis{" +
                "subId='" + subId + '\'' +
                ", subName='" + subName + '\'' +
                ", chapterCount=" + chapterCount +
                ", yearCount=" + yearCount +
                ", priceUsd=" + priceUsd +
                ", priceInr=" + priceInr +
                ", isUserBuySubject=" + isUserBuySubject +
                ", USDCurrencyID='" + USDCurrencyID + '\'' +
                ", INRCurrencyID='" + INRCurrencyID + '\'' +
                ", INR_PaperSetMarket=" + INR_PaperSetMarket +
                ", USD_PaperSetMarket=" + USD_PaperSetMarket +
                ", imgAnalysis='" + imgAnalysis + '\'' +
                '}';
    }
}
