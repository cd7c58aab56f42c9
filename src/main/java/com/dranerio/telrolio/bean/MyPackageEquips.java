package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class MyPackageEquips implements Serializable {
    private String typeId;
    private String typeName;
    private boolean check;
    private List<EquipsBean> equips;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<EquipsBean> getEquips() {
        return equips;
    }

    public void setEquips(List<EquipsBean> equips) {
        this.equips = equips;
    }

    public static class EquipsBean implements Serializable {
    }
}
