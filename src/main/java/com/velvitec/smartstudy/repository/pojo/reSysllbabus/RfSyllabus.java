/*
 * Gson maps the reply's success flag and its "data" array onto this class, and each array element
 * onto a nested Syllabus.
 */
package com.velvitec.smartstudy.repository.pojo.reSysllbabus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of POST api/syllabus/list: the class's subjects with their syllabus.
 */
public class RfSyllabus {

    @SerializedName("success")
    private Boolean success;
    /**
     * Null when the reply has no "data" key. getData returns the list as parsed.
     */
    @SerializedName("data")
    private List<Syllabus> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<Syllabus> getData() {
        return data;
    }

    /** One subject's syllabus. */
    public static class Syllabus {

        @SerializedName("SubjectID")
        private String subjectID;
        @SerializedName("SubjectName")
        private String subjectName;
        /**
         * Held as the raw string the server sends; nothing here checks its form.
         */
        @SerializedName("SyllabusPdf")
        private String syllabusPdf;

        public String getSubjectID() {
            return subjectID;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSyllabusPdf() {
            return syllabusPdf;
        }
    }
}
