/*
 * Lists one rig for discovery with its id, name and pic strings and a commonRig flag; it mirrors
 * DiscoverBaitBean field for field.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class DiscoverRigBean implements Serializable {
    private String rigId;
    private String rigName;
    private String pic;
    /**
     * A primitive boolean that reads false until set and is read through isCommonRig.
     */
    private boolean commonRig;

    public String getRigId() {
        return rigId;
    }

    public void setRigId(String rigId) {
        this.rigId = rigId;
    }

    public String getRigName() {
        return rigName;
    }

    public void setRigName(String rigName) {
        this.rigName = rigName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isCommonRig() {
        return commonRig;
    }

    public void setCommonRig(boolean commonRig) {
        this.commonRig = commonRig;
    }
}
