/*
 * Gson model of the default-discount response, which carries no prices but visibility switches.
 * Each nested type pairs an ID (module code, textbook, chapter-topic, paper set or chapter) with
 * Boolean flags. Textbooks nest their chapters one level deeper. Every flag is a boxed Boolean and
 * every list may be null when its key is absent, so readers must null-check before unboxing or
 * iterating.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of POST api/PaymentDefaultDiscount/list: the institute's content visibility per module,
 * textbook, textbook PDF, paper set and question-bank chapter.
 */
public class GetDefaultDiscountResponse {

    /**
     * Null when the key is missing; Boolean.TRUE.equals(getSuccess()) avoids an unboxing
     * NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Field and getter keep the lowercase c prefix (getcCSModules), so accessor lookups must use
     * that exact name.
     */
    @SerializedName("CCSModules")
    @Expose
    private List<CCSModule> cCSModules;
    @SerializedName("DataTextBookPdf")
    @Expose
    private List<DataTextBookPdf> dataTextBookPdf;
    @SerializedName("DataTextBookMaster")
    @Expose
    private List<DataTextBookMaster> dataTextBookMaster;
    @SerializedName("DataPapersetModels")
    @Expose
    private List<DataPapersetModel> dataPapersetModels;
    @SerializedName("DataQuestionBankChapterList")
    @Expose
    private List<DataQuestionBankChapterList> dataQuestionBankChapterList;

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Returns null, not an empty list, when CCSModules is absent.
     */
    public List<CCSModule> getcCSModules() {
        return cCSModules;
    }

    public List<DataTextBookPdf> getDataTextBookPdf() {
        return dataTextBookPdf;
    }

    public List<DataTextBookMaster> getDataTextBookMaster() {
        return dataTextBookMaster;
    }

    public List<DataPapersetModel> getDataPapersetModels() {
        return dataPapersetModels;
    }

    public List<DataQuestionBankChapterList> getDataQuestionBankChapterList() {
        return dataQuestionBankChapterList;
    }

    /**
     * A custom content setting of one module.
     */
    public static class CCSModule {

        /**
         * Modules are matched by this integer code, not by a string ID like the other entries.
         */
        @SerializedName("CustomContentSettingModuleCode")
        @Expose
        private Integer customContentSettingModuleCode;
        @SerializedName("ShowInAppStatus")
        @Expose
        private Boolean showInAppStatus;

        public Integer getCustomContentSettingModuleCode() {
            return customContentSettingModuleCode;
        }

        public Boolean getShowInAppStatus() {
            return showInAppStatus;
        }
    }

    /**
     * Controls whether a textbook's PDF may be shown, keyed by TextBookID.
     */
    public static class DataTextBookPdf {

        @SerializedName("TextBookID")
        @Expose
        private String textBookID;
        @SerializedName("PDFVisible")
        @Expose
        private Boolean pDFVisible;

        public String getTextBookID() {
            return textBookID;
        }

        public Boolean getPDFVisible() {
            return pDFVisible;
        }
    }

    /**
     * Visibility of a whole textbook, with per-chapter answer settings nested inside.
     */
    public static class DataTextBookMaster {

        @SerializedName("TextBookID")
        @Expose
        private String textBookID;
        @SerializedName("TextbookVisible")
        @Expose
        private Boolean textbookVisible;
        /**
         * Null if the textbook has no TextBookChapters key; an empty JSON array gives an empty
         * list instead.
         */
        @SerializedName("TextBookChapters")
        @Expose
        private List<TextBookChapter> textBookChapters;

        public String getTextBookID() {
            return textBookID;
        }

        public Boolean getTextbookVisible() {
            return textbookVisible;
        }

        public List<TextBookChapter> getTextBookChapters() {
            return textBookChapters;
        }
    }

    /**
     * Identified by ChapterTopicID, not by a plain chapter ID.
     */
    public static class TextBookChapter {

        @SerializedName("ChapterTopicID")
        @Expose
        private String chapterTopicID;
        /**
         * The key is ShowAnswers (plural) here but ShowAnswer in DataPapersetModel; each
         * annotation must match its own key.
         */
        @SerializedName("ShowAnswers")
        @Expose
        private Boolean showAnswers;

        public String getChapterTopicID() {
            return chapterTopicID;
        }

        public Boolean getShowAnswers() {
            return showAnswers;
        }
    }

    public static class DataPapersetModel {

        @SerializedName("PaperSetID")
        @Expose
        private String paperSetID;
        /**
         * Per paper set, whether its answers may be shown.
         */
        @SerializedName("ShowAnswer")
        @Expose
        private Boolean showAnswer;

        public String getPaperSetID() {
            return paperSetID;
        }

        public Boolean getShowAnswer() {
            return showAnswer;
        }
    }

    /**
     * Question-bank visibility per chapter, under the same ShowInAppStatus key that CCSModule
     * uses.
     */
    public static class DataQuestionBankChapterList {

        @SerializedName("ChapterID")
        @Expose
        private String chapterID;
        @SerializedName("ShowInAppStatus")
        @Expose
        private Boolean showInAppStatus;

        public String getChapterID() {
            return chapterID;
        }

        public Boolean getShowInAppStatus() {
            return showInAppStatus;
        }
    }
}
