/*
 * Gson maps one subject entry of the practice list onto these fields; there are no setters. The
 * subject's paper sets come as a PaperSetMaster list, with prices and currency IDs beside them.
 * Base and market prices differ in type, so a missing key yields 0.0 for the base prices and null
 * for the market ones.
 */
package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One subject of the solved (previous-year) papers in the practice list, with its paper sets and
 * prices. The price keys follow the sibling ExamAnalysis and SamplePaper ("INR_PaperSet",
 * "USD_PaperSet").
 */
public class SolvedPaper {

    @SerializedName("SubjectID")
    @Expose
    private String subjectID;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    /**
     * Null, not empty, when PaperSetMaster is absent.
     */
    @SerializedName("PaperSetMaster")
    @Expose
    private List<PaperSetMaster> paperSetMaster;
    /**
     * Both base prices are primitive double, so an absent key reads as 0.0, which is the same as a
     * free set.
     */
    @SerializedName("INR_PaperSet")
    @Expose
    private double iNRPrice;
    @SerializedName("USD_PaperSet")
    @Expose
    private double uSDPrice;
    @SerializedName("INRCurrencyID")
    @Expose
    private String iNRCurrencyID;
    @SerializedName("USDCurrencyID")
    @Expose
    private String uSDCurrencyID;
    /**
     * Primitive, so a missing key reads as not bought.
     */
    @SerializedName("isUserBuySubject")
    @Expose
    private boolean isUserBuySubject;
    /**
     * Both market prices are boxed Double and null when absent. The getters return them as they
     * are, so unboxing a missing one throws NullPointerException.
     */
    @SerializedName("INR_PaperSetMarket")
    @Expose
    private Double INR_PaperSetMarket;
    @SerializedName("USD_PaperSetMarket")
    @Expose
    private Double USD_PaperSetMarket;

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<PaperSetMaster> getPaperSetMaster() {
        return paperSetMaster;
    }

    public double getINRPrice() {
        return iNRPrice;
    }

    public double getUSDPrice() {
        return uSDPrice;
    }

    public String getINRCurrencyID() {
        return iNRCurrencyID;
    }

    public String getUSDCurrencyID() {
        return uSDCurrencyID;
    }

    public boolean isUserBuySubject() {
        return isUserBuySubject;
    }

    public Double getINR_PaperSetMarket() {
        return INR_PaperSetMarket;
    }

    public Double getUSD_PaperSetMarket() {
        return USD_PaperSetMarket;
    }
}
