package com.dranerio.telrolio.module.drone.log;

/**
 * One flight-controller log (from LOG_ENTRY): id, UTC time in seconds and size in bytes, whether
 * the user picked it, and where it was saved once its download finished.
 */
public class DeviceLog {
    private int id;
    private long time;
    private long size;
    private boolean checked;
    private boolean finish;
    private String filePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
