/*
 * Holds one hardware update record as plain fields with getter/setter pairs and no logic. The
 * version is kept as text and never compared here, and the creation time is a raw long rather than
 * a date object.
 */
package com.dranerio.telrolio.bean;

public class UpdateHardWareBean {

    /**
     * An int marker rather than a boolean; this class gives no meaning to its values, and it reads
     * 0 when never set.
     */
    private int latest;
    private String id;
    private int hardwareType;
    private String hardwareName;
    /**
     * Kept as a string, so no numeric ordering of versions happens in this class.
     */
    private String updateVersion;
    private String updateComment;
    /**
     * A raw number with no unit fixed here; nothing converts it to a date, and a missing value
     * reads as 0.
     */
    private long createDate;

    public int getLatest() {
        return latest;
    }

    public void setLatest(int latest) {
        this.latest = latest;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHardwareType() {
        return hardwareType;
    }

    public void setHardwareType(int hardwareType) {
        this.hardwareType = hardwareType;
    }

    public String getHardwareName() {
        return hardwareName;
    }

    public void setHardwareName(String hardwareName) {
        this.hardwareName = hardwareName;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public String getUpdateComment() {
        return updateComment;
    }

    public void setUpdateComment(String updateComment) {
        this.updateComment = updateComment;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
