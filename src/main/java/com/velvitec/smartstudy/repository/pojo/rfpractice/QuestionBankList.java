package com.velvitec.smartstudy.repository.pojo.rfpractice;

import exam.support.n03;
import exam.support.ur0;

import java.io.Serializable;

public class QuestionBankList implements Serializable {

    @n03("SubjectID")
    @ur0
    public String subQuesID;
    @n03("SubjectNameDisp")
    @ur0
    public String subName;
    @n03("QuestionTypeName")
    @ur0
    public String quesTypeName;
    @n03("TotalQuestion")
    @ur0
    public Integer totalQues;
    @n03("ChapterCount")
    @ur0
    public Integer chapCount;
    /**
     * These prices use the QuestionBank strings, not the PaperSet ones that ExamAnalysis and
     * SamplePaper use for fields of the same name.
     */
    @n03("USD_QuestionBank")
    @ur0
    public Double priceUsd;
    @n03("INR_QuestionBank")
    @ur0
    public Double priceInr;
    /**
     * This is a boxed Boolean, unlike the primitive isUserBuySubject below. getUserUnlocked can
     * return null, and using it directly in a condition then throws NullPointerException.
     */
    @n03("isUserUnlocked")
    @ur0
    public Boolean isUserUnlocked;
    @n03("SubjectCode")
    @ur0
    public String subjectCode;

    @n03("isUserBuySubject")
    @ur0
    public boolean isUserBuySubject;

    public boolean isUserBuySubject() {
        return isUserBuySubject;
    }

    public void setUserBuySubject(boolean userBuySubject) {
        isUserBuySubject = userBuySubject;
    }

    @n03("USDCurrencyID")
    @ur0
    public String USDCurrencyID;
    @n03("INRCurrencyID")
    @ur0
    public String INRCurrencyID;

    @n03("INR_QuestionBankMarket")
    @ur0
    public Double INR_PaperSetMarket;

    @n03("USD_QuestionBankMarket")
    @ur0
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
     * The parameter is spelled uSD_..., so the assignment without "this." still reaches the field.
     * If the parameter is renamed to match the field, this line and setUSDCurrencyID would assign
     * the parameter to itself.
     */
    public void setUSD_PaperSetMarket(Double uSD_PaperSetMarket) {
        USD_PaperSetMarket = uSD_PaperSetMarket;
    }

    public void setUSDCurrencyID(String uSDCurrencyID) {
        USDCurrencyID = uSDCurrencyID;
    }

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
