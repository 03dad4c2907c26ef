/*
 * Mutable holder for one subject card. The constructor fixes the name, id, image and year count;
 * prices, purchase flag, currency IDs and year list are filled in afterwards through setters.
 * Until those setters run, a new instance has prices of 0.0, market prices of null, userBuySubject
 * false and a null year list.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.model;

import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;

import java.util.List;

/**
 * One subject card of the solved (previous-year) papers, with its prices and its list of years;
 * also a row of the local practice tables.
 */
public class SolvedPaperModel {

    private String subName;
    private String subId;
    private String subImage;
    /**
     * Kept as the string given to the constructor and not derived from yearList, so the two can
     * disagree.
     */
    private String yearsCount;
    private double priceInr;
    private double priceUsd;
    /**
     * Boxed, so a market price can be absent (null); unboxing a null from these getters into a
     * double throws NullPointerException.
     */
    private Double priceInrMarket;
    private Double priceUsdMarket;
    private boolean userBuySubject;
    private String iNRCurrencyID;
    private String uSDCurrencyID;
    private List<ListPaperSetBySubject> yearList;

    public SolvedPaperModel(String subName, String subId, String subImage, String yearsCount) {
        this.subName = subName;
        this.subId = subId;
        this.subImage = subImage;
        this.yearsCount = yearsCount;
    }

    public String getSubName() {
        return subName;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubImage() {
        return subImage;
    }

    public String getYearsCount() {
        return yearsCount;
    }

    public double getPriceInr() {
        return priceInr;
    }

    public double getPriceUsd() {
        return priceUsd;
    }

    public Double getPriceInrMarket() {
        return priceInrMarket;
    }

    public Double getPriceUsdMarket() {
        return priceUsdMarket;
    }

    public boolean isUserBuySubject() {
        return userBuySubject;
    }

    public String getINRCurrencyID() {
        return iNRCurrencyID;
    }

    public String getUSDCurrencyID() {
        return uSDCurrencyID;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this card's years.
     */
    public List<ListPaperSetBySubject> getYearList() {
        return yearList;
    }

    public void setPriceInr(double priceInr) {
        this.priceInr = priceInr;
    }

    public void setPriceUsd(double priceUsd) {
        this.priceUsd = priceUsd;
    }

    public void setPriceInrMarket(Double priceInrMarket) {
        this.priceInrMarket = priceInrMarket;
    }

    public void setPriceUsdMarket(Double priceUsdMarket) {
        this.priceUsdMarket = priceUsdMarket;
    }

    public void setUserBuySubject(boolean userBuySubject) {
        this.userBuySubject = userBuySubject;
    }

    public void setINRCurrencyID(String iNRCurrencyID) {
        this.iNRCurrencyID = iNRCurrencyID;
    }

    public void setUSDCurrencyID(String uSDCurrencyID) {
        this.uSDCurrencyID = uSDCurrencyID;
    }

    /**
     * Keeps the reference passed in; later edits to that list show through getYearList.
     */
    public void setYearList(List<ListPaperSetBySubject> yearList) {
        this.yearList = yearList;
    }
}
