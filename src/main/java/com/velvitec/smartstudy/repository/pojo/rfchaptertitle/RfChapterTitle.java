/*
 * Gson reads the success flag and the list of chapters, each a ListVideosListBySubjectTitle
 * holding its videos.
 */
package com.velvitec.smartstudy.repository.pojo.rfchaptertitle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of POST api/video/bysubject: the chapters of a subject with their videos.
 */
public class RfChapterTitle {

    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * The key is ListVideosListBySubject, not "data" as in most replies here. The field is null
     * when the key is absent.
     */
    @SerializedName("ListVideosListBySubject")
    @Expose
    private List<ListVideosListBySubjectTitle> listVideosListBySubject;

    public Boolean getSuccess() {
        return success;
    }

    public List<ListVideosListBySubjectTitle> getListVideosListBySubject() {
        return listVideosListBySubject;
    }
}
