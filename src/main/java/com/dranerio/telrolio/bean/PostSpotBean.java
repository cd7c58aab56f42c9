/*
 * Combines a type string, one FishKindBean and lists of rig and bait beans into one Serializable
 * object, each held and returned by reference. Serializing an instance also writes the fish kind
 * and every list element, so those classes must be serializable too, or writing fails at runtime.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class PostSpotBean implements Serializable {

    /**
     * Free-form string; nothing here checks its value.
     */
    private String type;

    private FishKindBean fishKindBean;
    private List<DiscoverRigBean> discoverRigBeanList;
    private List<DiscoverBaitBean> discoverBaitBeanList;
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public FishKindBean getFishKindBean() {
        return fishKindBean;
    }

    public void setFishKindBean(FishKindBean fishKindBean) {
        this.fishKindBean = fishKindBean;
    }

    public List<DiscoverRigBean> getDiscoverRigBeanList() {
        return discoverRigBeanList;
    }

    public void setDiscoverRigBeanList(List<DiscoverRigBean> discoverRigBeanList) {
        this.discoverRigBeanList = discoverRigBeanList;
    }

    public List<DiscoverBaitBean> getDiscoverBaitBeanList() {
        return discoverBaitBeanList;
    }

    public void setDiscoverBaitBeanList(List<DiscoverBaitBean> discoverBaitBeanList) {
        this.discoverBaitBeanList = discoverBaitBeanList;
    }

}
