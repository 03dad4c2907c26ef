/*
 * Holds one row of the "data" array in RfMyAssignMent, mapped by Gson from capitalized JSON keys
 * onto camel-case fields. Every value except the homework status arrives as a String, including
 * the IDs, the exam date and time, and the image, PDF and question lists. Any parsing of these
 * values is left to callers. The setters let rows be built or changed by hand after parsing.
 */
package com.velvitec.smartstudy.repository.pojo.rfmyassignment;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfMyAssignMentList {

    @SerializedName("ClassName")
    @Expose
    private String className;
    @SerializedName("CreatedbyName")
    @Expose
    private String createdbyName;
    /**
     * The field starts with a lowercase "e" while the key is "EAExamAssignID"; only the annotation
     * links them, so the field can be renamed freely but the annotation string must match the
     * server key exactly, case included.
     */
    @SerializedName("EAExamAssignID")
    @Expose
    private String eAExamAssignID;
    @SerializedName("EAExamAssignStudentMappingID")
    @Expose
    private String eAExamAssignStudentMappingID;
    @SerializedName("EAPaperTemplateID")
    @Expose
    private String eAPaperTemplateID;
    /**
     * Kept as raw text in whatever format the server sends; nothing here parses or validates it.
     */
    @SerializedName("ExamDateTime")
    @Expose
    private String examDateTime;
    @SerializedName("HomeworkSubmissionID")
    @Expose
    private String homeworkSubmissionID;
    /**
     * Like pdfFileList and questionList, this is declared as a String, so a JSON array under this
     * key would make Gson fail the whole parse with a JsonSyntaxException instead of yielding a
     * list.
     */
    @SerializedName("imgFileList")
    @Expose
    private String imgFileList;
    @SerializedName("PaperName")
    @Expose
    private String paperName;
    @SerializedName("pdfFileList")
    @Expose
    private String pdfFileList;
    @SerializedName("QuestionList")
    @Expose
    private String questionList;
    @SerializedName("SectionName")
    @Expose
    private String sectionName;
    /**
     * Integer rather than int, so an absent or null status stays null, and comparing it after
     * unboxing throws NullPointerException.
     */
    @SerializedName("StudentHomeworkStatus")
    @Expose
    private Integer studentHomeworkStatus;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;

    public String getClassName() {
        return className;
    }

    public String getCreatedbyName() {
        return createdbyName;
    }

    public String getEAExamAssignID() {
        return eAExamAssignID;
    }

    public String getEAExamAssignStudentMappingID() {
        return eAExamAssignStudentMappingID;
    }

    public String getEAPaperTemplateID() {
        return eAPaperTemplateID;
    }

    public String getExamDateTime() {
        return examDateTime;
    }

    public String getHomeworkSubmissionID() {
        return homeworkSubmissionID;
    }

    public String getImgFileList() {
        return imgFileList;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getPdfFileList() {
        return pdfFileList;
    }

    public String getQuestionList() {
        return questionList;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Integer getStudentHomeworkStatus() {
        return studentHomeworkStatus;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCreatedbyName(String createdbyName) {
        this.createdbyName = createdbyName;
    }

    public void setEAExamAssignID(String eAExamAssignID) {
        this.eAExamAssignID = eAExamAssignID;
    }

    public void setEAExamAssignStudentMappingID(String eAExamAssignStudentMappingID) {
        this.eAExamAssignStudentMappingID = eAExamAssignStudentMappingID;
    }

    public void setEAPaperTemplateID(String eAPaperTemplateID) {
        this.eAPaperTemplateID = eAPaperTemplateID;
    }

    public void setExamDateTime(String examDateTime) {
        this.examDateTime = examDateTime;
    }

    public void setHomeworkSubmissionID(String homeworkSubmissionID) {
        this.homeworkSubmissionID = homeworkSubmissionID;
    }

    public void setImgFileList(String imgFileList) {
        this.imgFileList = imgFileList;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPdfFileList(String pdfFileList) {
        this.pdfFileList = pdfFileList;
    }

    public void setQuestionList(String questionList) {
        this.questionList = questionList;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStudentHomeworkStatus(Integer studentHomeworkStatus) {
        this.studentHomeworkStatus = studentHomeworkStatus;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
