package com.velvitec.smartstudy.model;

/**
 * One entry of the download queue (DownloadDataDBController): type is one of the Constant download
 * types, id the paper id, downloadPath the file URL.
 */
public class DownloadDataModel {

    private String type;
    private String id;
    private String title;
    private String downloadPath;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }
}
