/*
 * Mutable holder for a tackle combo: an id, a name and a list of equipment beans. Only the
 * implicit no-argument constructor exists, so each value is set through its setter.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.MyTackleBoxes;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable only succeeds at runtime if the list and every MyTackleBoxes.EquipsBean in it are
 * serializable too.
 */
public class TackleChooseEvent implements Serializable {
    public String getCombosId() {
        return combosId;
    }

    public void setCombosId(String combosId) {
        this.combosId = combosId;
    }

    private String combosId;

    public String getCombosName() {
        return combosName;
    }

    public void setCombosName(String combosName) {
        this.combosName = combosName;
    }

    private String combosName;

    public List<MyTackleBoxes.EquipsBean> getEquipsBeans() {
        return mEquipsBeans;
    }

    public void setEquipsBeans(List<MyTackleBoxes.EquipsBean> equipsBeans) {
        mEquipsBeans = equipsBeans;
    }

    private List<MyTackleBoxes.EquipsBean> mEquipsBeans;
}
