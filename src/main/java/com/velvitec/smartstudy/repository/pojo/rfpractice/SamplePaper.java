/*
 * Holds one subject's sample-paper or worksheet entry parsed by Gson. It carries the subject ID,
 * name and code, paper-set and market prices in two currencies with currency IDs, a purchase flag
 * and an institute-paper flag. It also holds two lists of Samplepaper from the PaperSetMaster and
 * InstitutePaperSetMaster keys. RfPractice uses this type for both its SamplePaper and WorkSheet
 * lists. subImage, samplePaperCount and typeSamplePaperAndWorkSheet carry no annotation and are
 * set through setters. toString prints every field, including the nested lists.
 */
package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class SamplePaper {

    @SerializedName("SubjectID")
    @Expose
    public String subjectID;
    @SerializedName("SubjectName")
    @Expose
    public String subjectName;
    /**
     * This field is unannotated. In the code shown it is read and written only through getSubImage
     * and setSubImage.
     */
    private String subImage;
    @SerializedName("SubjectCode")
    @Expose
    public String subjectCode;
    /**
     * This is a public, unannotated primitive, so it stays 0 until setSamplePaperCount or a direct
     * assignment sets it.
     */
    public int samplePaperCount;
    /**
     * These prices are primitive double, so a missing INR_PaperSet or USD_PaperSet key reads as
     * 0.0 and cannot be told apart from a real 0.0. In ExamAnalysis the same keys map to nullable
     * Double.
     */
    @SerializedName("INR_PaperSet")
    @Expose
    public double iNRSamplePaper;
    @SerializedName("USD_PaperSet")
    @Expose
    public double uSDSamplePaper;
    /**
     * The lowercase prefixes give accessors named getiNRCurrencyID and setiNRCurrencyID, not the
     * getINRCurrencyID used in ExamAnalysis and QuestionBankList.
     */
    @SerializedName("INRCurrencyID")
    @Expose
    public String iNRCurrencyID;
    @SerializedName("USDCurrencyID")
    @Expose
    public String uSDCurrencyID;
    @SerializedName("isUserBuySubject")
    @Expose
    public boolean isUserBuySubject;


    /**
     * The market prices, by contrast, are boxed Double and stay null when their keys are missing.
     */
    @SerializedName("INR_PaperSetMarket")
    @Expose
    public Double INR_PaperSetMarket;

    @SerializedName("USD_PaperSetMarket")
    @Expose
    public Double USD_PaperSetMarket;

    /**
     * This flag is primitive, so a missing isInstitutePaper key reads as false. It is accessed
     * through getInstitutePaper and setInstitutePaper.
     */
    @SerializedName("isInstitutePaper")
    @Expose
    public boolean isInstitutePaper;

    /**
     * Both lists hold Samplepaper from the rfsamplepaperbysub package, which is a different class
     * from this SamplePaper despite the near-identical name.
     */
    @SerializedName("PaperSetMaster")
    @Expose
    public List<Samplepaper> paperSetMaster;

    @SerializedName("InstitutePaperSetMaster")
    @Expose
    public List<Samplepaper> institutePaperSetMaster;

    public Double getINR_PaperSetMarket() {
        return INR_PaperSetMarket;
    }

    public boolean getInstitutePaper() {
        return isInstitutePaper;
    }

    public List<Samplepaper> getInstitutePaperSetMaster() {
        return institutePaperSetMaster;
    }

    public List<Samplepaper> getPaperSetMaster() {
        return paperSetMaster;
    }

    public int getSamplePaperCount() {
        return samplePaperCount;
    }

    public String getSubImage() {

        return subImage;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * This field is unannotated, so parsing leaves it null. In the code shown, only
     * setTypeSamplePaperAndWorkSheet gives it a value.
     */
    private String typeSamplePaperAndWorkSheet;

    public String getTypeSamplePaperAndWorkSheet() {
        return typeSamplePaperAndWorkSheet;
    }

    public Double getUSD_PaperSetMarket() {
        return USD_PaperSetMarket;
    }

    /**
     * Boxes the primitive flag, so this never returns null.
     */
    public Boolean getUserBuySubject() {
        return isUserBuySubject;
    }

    public String getiNRCurrencyID() {
        return iNRCurrencyID;
    }

    public double getiNRSamplePaper() {
        return iNRSamplePaper;
    }

    public String getuSDCurrencyID() {
        return uSDCurrencyID;
    }

    public double getuSDSamplePaper() {
        return uSDSamplePaper;
    }

    public void setINR_PaperSetMarket(Double INR_PaperSetMarket) {
        this.INR_PaperSetMarket = INR_PaperSetMarket;
    }

    /**
     * Takes a Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setInstitutePaper(Boolean institutePaper) {
        isInstitutePaper = institutePaper;
    }

    public void setInstitutePaperSetMaster(List<Samplepaper> institutePaperSetMaster) {
        this.institutePaperSetMaster = institutePaperSetMaster;
    }

    public void setPaperSetMaster(List<Samplepaper> paperSetMaster) {
        this.paperSetMaster = paperSetMaster;
    }

    public void setSamplePaperCount(int samplePaperCount) {
        this.samplePaperCount = samplePaperCount;
    }

    public void setSubImage(String subImage) {
        this.subImage = subImage;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTypeSamplePaperAndWorkSheet(String typeSamplePaperAndWorkSheet) {
        this.typeSamplePaperAndWorkSheet = typeSamplePaperAndWorkSheet;
    }

    public void setUSD_PaperSetMarket(Double USD_PaperSetMarket) {
        this.USD_PaperSetMarket = USD_PaperSetMarket;
    }

    /**
     * Unboxes its argument in the same way as setInstitutePaper, so a null argument throws
     * NullPointerException before the field changes.
     */
    public void setUserBuySubject(Boolean userBuySubject) {
        isUserBuySubject = userBuySubject;
    }

    public void setiNRCurrencyID(String iNRCurrencyID) {
        this.iNRCurrencyID = iNRCurrencyID;
    }

    public void setiNRSamplePaper(double iNRSamplePaper) {
        this.iNRSamplePaper = iNRSamplePaper;
    }

    public void setuSDCurrencyID(String uSDCurrencyID) {
        this.uSDCurrencyID = uSDCurrencyID;
    }

    public void setuSDSamplePaper(double uSDSamplePaper) {
        this.uSDSamplePaper = uSDSamplePaper;
    }

    /**
     * The nested lists print through Samplepaper's own toString. Strings are quoted and nulls
     * shown as null, for example subImage='null' when setSubImage was never called.
     */
    @Override
    public String toString() {
        return "SamplePaper{" +
                "subjectID='" + subjectID + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", subImage='" + subImage + '\'' +
                ", subjectCode='" + subjectCode + '\'' +
                ", samplePaperCount=" + samplePaperCount +
                ", iNRSamplePaper=" + iNRSamplePaper +
                ", uSDSamplePaper=" + uSDSamplePaper +
                ", iNRCurrencyID='" + iNRCurrencyID + '\'' +
                ", uSDCurrencyID='" + uSDCurrencyID + '\'' +
                ", isUserBuySubject=" + isUserBuySubject +
                ", isInstitutePaper=" + isInstitutePaper +
                ", paperSetMaster=" + paperSetMaster +
                ", institutePaperSetMaster=" + institutePaperSetMaster +
                ", typeSamplePaperAndWorkSheet='" + typeSamplePaperAndWorkSheet + '\'' +
                ", INR_PaperSetMarket=" + INR_PaperSetMarket +
                ", USD_PaperSetMarket=" + USD_PaperSetMarket +
                '}';
    }
}
