/*
 * Groups a list of selectable items under one interestType string. Each InterestsBean carries an
 * id, a name and a check flag that the code can toggle through setCheck. The outer setter stores
 * the given list by reference, so flipping check on an item from that list is visible through
 * getInterests.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class InterestBean implements Serializable {
    private String interestType;
    private List<InterestsBean> interests;

    public String getInterestType() {
        return interestType;
    }

    public void setInterestType(String interestType) {
        this.interestType = interestType;
    }

    public List<InterestsBean> getInterests() {
        return interests;
    }

    public void setInterests(List<InterestsBean> interests) {
        this.interests = interests;
    }

    /**
     * One selectable entry. Its check flag is the only state here that changes apart from the data
     * fields.
     */
    public static class InterestsBean implements Serializable {
        private String id;
        private String name;
        /**
         * A primitive boolean, so every entry starts unchecked (false) until setCheck(true) is
         * called.
         */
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
