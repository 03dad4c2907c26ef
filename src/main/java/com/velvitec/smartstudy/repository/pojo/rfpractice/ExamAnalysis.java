package com.velvitec.smartstudy.repository.pojo.rfpractice;

import exam.support.n03;
import exam.support.ur0;

import java.io.Serializable;

public class ExamAnalysis implements Serializable {

    @n03("SubjectName")
    @ur0
    public String subName;
    @n03("SubjectID")
    @ur0
    public String subId;

    /**
     * yearCount and chapterCount are int, so an absent value reads as 0, not null.
     */
    @n03("YearCount")
    @ur0
    public int yearCount;
    @n03("ChapterCount")
    @ur0
    public int chapterCount;

    /**
     * priceUsd and priceInr take the "USD_PaperSet" and "INR_PaperSet" strings. The
     * *_PaperSetMarket fields below are a separate pair, and all four are Double, so each may be
     * null.
     */
    @n03("USD_PaperSet")
    @ur0
    public Double priceUsd;
    @n03("INR_PaperSet")
    @ur0
    public Double priceInr;

    @n03("isUserBuySubject")
    @ur0
    public boolean isUserBuySubject;

    private String imgAnalysis;

    @n03("USDCurrencyID")
    @ur0
    public String USDCurrencyID;
    @n03("INRCurrencyID")
    @ur0
    public String INRCurrencyID;

    @n03("INR_PaperSetMarket")
    @ur0
    public Double INR_PaperSetMarket;

    @n03("USD_PaperSetMarket")
    @ur0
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

    /**
     * This writes the isUserBuySubject field. The method name drops the "is" prefix, pairing with
     * isUserBuySubject().
     */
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
     * Prints every field, including imgAnalysis, but in an order different from the declarations.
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
