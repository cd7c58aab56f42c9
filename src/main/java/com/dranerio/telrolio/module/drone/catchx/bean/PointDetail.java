package com.dranerio.telrolio.module.drone.catchx.bean;

/**
 * A point of the point manager: type 1 history, 2 manual, 3 fish; checked when selected.
 */
public class PointDetail {
    private int type;
    private String serialNum;
    private boolean checked;

    public PointDetail(int type, String serialNum, boolean checked) {
        this.type = type;
        this.serialNum = serialNum;
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
