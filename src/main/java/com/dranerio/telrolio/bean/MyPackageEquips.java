/*
 * Holds one equipment type (id, name and a check flag) with its list of EquipsBean items. All
 * state is set and read through accessors, with no validation.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class MyPackageEquips implements Serializable {
    private String typeId;
    private String typeName;
    /**
     * The outer check flag and each item's check flag are separate fields, and setting one never
     * changes the others.
     */
    private boolean check;
    /**
     * Null until setEquips is called. getEquips hands back the same list object, so a caller's
     * edits to that list change this bean's contents.
     */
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

    /**
     * This is a distinct class from MyPackageEquips' sibling MyTackleBoxes.EquipsBean even though
     * the fields are the same, so one cannot be assigned to the other without copying field by
     * field.
     */
    public static class EquipsBean implements Serializable {
        private String id;
        private String name;
        private String pic;
        private String equipTypeName;
        /**
         * selected is an int and check is a boolean. They default to 0 and false and are set
         * independently.
         */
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

        public String getEquipTypeName() {
            return equipTypeName;
        }

        public void setEquipTypeName(String equipTypeName) {
            this.equipTypeName = equipTypeName;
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
}
