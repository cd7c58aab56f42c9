/*
 * Lists one bait for discovery with its id, name and pic strings and a commonBait flag.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class DiscoverBaitBean implements Serializable {
    private String baitId;
    private String baitName;
    private String pic;
    /**
     * A primitive boolean, so an unset flag reads false; its getter is isCommonBait, following the
     * bean is-prefix for booleans.
     */
    private boolean commonBait;

    public String getBaitId() {
        return baitId;
    }

    public void setBaitId(String baitId) {
        this.baitId = baitId;
    }

    public String getBaitName() {
        return baitName;
    }

    public void setBaitName(String baitName) {
        this.baitName = baitName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isCommonBait() {
        return commonBait;
    }

    public void setCommonBait(boolean commonBait) {
        this.commonBait = commonBait;
    }
}
