package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class FishMethod implements Serializable {
    private String id;
    private String name;
    private String pic;
    private String fishingMethodId;
    private String methodName;
    private int selected;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getFishingMethodId() {
        return fishingMethodId;
    }

    public void setFishingMethodId(String fishingMethodId) {
        this.fishingMethodId = fishingMethodId;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
