/*
 * Holds one sample paper's server fields, which Gson maps by the keys in @SerializedName. Three
 * more fields have no @SerializedName: ansPdfStatus, downloaded and typeWorksheetSamplePaper.
 * Every field has a setter, so a copy can be built field by field without any JSON. Text fields
 * stay null and numbers stay 0 or false when a key is missing.
 */
package com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sample paper or worksheet: an element of the practice list and a row of the local sample-
 * paper table. isDownload is 0, 1 or 2; typeWorksheetSamplePaper is 1 for institute papers, 2 for
 * the app's own.
 */
public class Samplepaper {

    /**
     * The key that identifies the paper.
     */
    @SerializedName("SamplePaperId")
    @Expose
    public String samplePaperId;
    @SerializedName("SamplePaperName")
    @Expose
    private String samplePaperName;
    @SerializedName("SamplePaperPdfPath")
    @Expose
    private String samplePaperPdfPath;
    @SerializedName("Answerpdf")
    @Expose
    private String answerpdf;
    @SerializedName("PdfLink")
    @Expose
    private String pdfLink;
    @SerializedName("PaperCode")
    @Expose
    private String paperCode;
    /**
     * Kept as the server's text; nothing here parses it into minutes.
     */
    @SerializedName("Duration")
    @Expose
    private String duration;
    /**
     * The JSON key SubjectID maps to a field spelled subjectId, and its getter and setter use the
     * same spelling.
     */
    @SerializedName("SubjectID")
    @Expose
    private String subjectId;
    @SerializedName("TypeModule")
    @Expose
    private String typeModule;
    /**
     * Counts and marks are primitive int, so a missing key reads as 0 and cannot be told apart
     * from a real zero.
     */
    @SerializedName("QuesCount")
    @Expose
    private int quesCount;
    @SerializedName("TotalMarks")
    @Expose
    private int totalMarks;
    /**
     * Server-supplied int. It is separate from downloaded below, and setting one never changes the
     * other.
     */
    @SerializedName("IsDownload")
    @Expose
    private int isDownload;
    /**
     * Carries no server key of its own; it holds only what setAnsPdfStatus stored, and is 0 until
     * then.
     */
    private int ansPdfStatus;
    @SerializedName("PassingMarks")
    @Expose
    private int passingMarks;
    @SerializedName("ChapterCount")
    @Expose
    private int chapterCount;
    /**
     * Primitive, so an absent Solved key reads as not solved.
     */
    @SerializedName("Solved")
    @Expose
    private boolean solved;
    /**
     * Local boolean, independent of isDownload. It is false until setDownloaded is called.
     */
    private boolean downloaded;
    /**
     * Server flag. It is separate from typeWorksheetSamplePaper, and nothing here keeps the two in
     * step.
     */
    @SerializedName("InstitutePaper")
    @Expose
    private boolean institutePaper;
    /**
     * Set only through setTypeWorksheetSamplePaper and never filled from the server body.
     */
    private int typeWorksheetSamplePaper;

    public String getSamplePaperId() {
        return samplePaperId;
    }

    public String getSamplePaperName() {
        return samplePaperName;
    }

    public String getSamplePaperPdfPath() {
        return samplePaperPdfPath;
    }

    public String getAnswerpdf() {
        return answerpdf;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPaperCode() {
        return paperCode;
    }

    public String getDuration() {
        return duration;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTypeModule() {
        return typeModule;
    }

    public int getQuesCount() {
        return quesCount;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public int getAnsPdfStatus() {
        return ansPdfStatus;
    }

    public int getPassingMarks() {
        return passingMarks;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public boolean getSolved() {
        return solved;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public boolean getInstitutePaper() {
        return institutePaper;
    }

    public void setSamplePaperId(String samplePaperId) {
        this.samplePaperId = samplePaperId;
    }

    public void setSamplePaperName(String samplePaperName) {
        this.samplePaperName = samplePaperName;
    }

    public void setSamplePaperPdfPath(String samplePaperPdfPath) {
        this.samplePaperPdfPath = samplePaperPdfPath;
    }

    public void setAnswerpdf(String answerpdf) {
        this.answerpdf = answerpdf;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTypeModule(String typeModule) {
        this.typeModule = typeModule;
    }

    public void setQuesCount(int quesCount) {
        this.quesCount = quesCount;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public void setAnsPdfStatus(int ansPdfStatus) {
        this.ansPdfStatus = ansPdfStatus;
    }

    public void setPassingMarks(int passingMarks) {
        this.passingMarks = passingMarks;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setSolved(boolean solved) {
        this.solved = solved;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setInstitutePaper(boolean institutePaper) {
        this.institutePaper = institutePaper;
    }

    public void setTypeWorksheetSamplePaper(int typeWorksheetSamplePaper) {
        this.typeWorksheetSamplePaper = typeWorksheetSamplePaper;
    }
}
