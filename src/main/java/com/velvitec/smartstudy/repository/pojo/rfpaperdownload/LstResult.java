/*
 * Describes one file entry of a paper-download response; it shares its simple name with the
 * favorite-question LstResult but lives in another package, so imports decide which one is meant.
 * Only paperSetID and fileNameID carry @SerializedName and @Expose. The other private fields use
 * capitalized names such as FilePath or CreatedBy, which Gson matches against identical JSON keys
 * only when it is not limited to @Expose fields. Three fields are typed Object and receive
 * whatever generic structure the JSON holds.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperdownload;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LstResult {

    @SerializedName("PaperSetID")
    @Expose
    public String paperSetID;
    @SerializedName("FileNameID")
    @Expose
    public String fileNameID;
    private String CreatedBy;
    /**
     * Typed Object, so Gson's generic mapping turns a JSON object into a map, an array into a list
     * and a number into a Double, and callers must check the runtime type before casting.
     */
    private Object CreatedByName;
    private String CreatedDateTime;
    private String Description;
    /**
     * EntryMode and FileType are primitive ints, so a missing or null value leaves 0, which cannot
     * be told apart from a real 0.
     */
    private int EntryMode;
    private Object FieldCollection;
    private String FilePath;
    /**
     * Kept as text, so numeric use needs parsing by the caller; no unit is fixed here.
     */
    private String FileSize;
    private int FileType;
    private String ImageTitle;
    private String PaperImageID;
    private String SystemDateTime;
    /**
     * Stored beside SystemDateTime as plain text; nothing in this class applies it to the
     * timestamp.
     */
    private String SystemDateTimeFormat;
    private String TableName;
    private String UpdatedBy;
    private Object UpdatedByName;
    private String UpdatedDateTime;

    public String getCreatedBy() {
        return CreatedBy;
    }

    public Object getCreatedByName() {
        return CreatedByName;
    }

    public String getCreatedDateTime() {
        return CreatedDateTime;
    }

    public String getDescription() {
        return Description;
    }

    public int getEntryMode() {
        return EntryMode;
    }

    public Object getFieldCollection() {
        return FieldCollection;
    }

    /**
     * fileNameID and paperSetID have getters but no setters; outside code writes them through the
     * public fields.
     */
    public String getFileNameID() {
        return fileNameID;
    }

    public String getFilePath() {
        return FilePath;
    }

    public String getFileSize() {
        return FileSize;
    }

    public int getFileType() {
        return FileType;
    }

    public String getImageTitle() {
        return ImageTitle;
    }

    public String getPaperImageID() {
        return PaperImageID;
    }

    public String getPaperSetID() {
        return paperSetID;
    }

    public String getSystemDateTime() {
        return SystemDateTime;
    }

    public String getSystemDateTimeFormat() {
        return SystemDateTimeFormat;
    }

    public String getTableName() {
        return TableName;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public Object getUpdatedByName() {
        return UpdatedByName;
    }

    public String getUpdatedDateTime() {
        return UpdatedDateTime;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public void setCreatedByName(Object CreatedByName) {
        this.CreatedByName = CreatedByName;
    }

    public void setCreatedDateTime(String CreatedDateTime) {
        this.CreatedDateTime = CreatedDateTime;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setEntryMode(int EntryMode) {
        this.EntryMode = EntryMode;
    }

    public void setFieldCollection(Object FieldCollection) {
        this.FieldCollection = FieldCollection;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public void setFileSize(String FileSize) {
        this.FileSize = FileSize;
    }

    public void setFileType(int FileType) {
        this.FileType = FileType;
    }

    public void setImageTitle(String ImageTitle) {
        this.ImageTitle = ImageTitle;
    }

    public void setPaperImageID(String PaperImageID) {
        this.PaperImageID = PaperImageID;
    }

    public void setSystemDateTime(String SystemDateTime) {
        this.SystemDateTime = SystemDateTime;
    }

    public void setSystemDateTimeFormat(String SystemDateTimeFormat) {
        this.SystemDateTimeFormat = SystemDateTimeFormat;
    }

    public void setTableName(String TableName) {
        this.TableName = TableName;
    }

    public void setUpdatedBy(String UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
    }

    public void setUpdatedByName(Object UpdatedByName) {
        this.UpdatedByName = UpdatedByName;
    }

    public void setUpdatedDateTime(String UpdatedDateTime) {
        this.UpdatedDateTime = UpdatedDateTime;
    }
}
