/*
 * Holds one fishing-technique category entry for a discovery list: its id, name, pictures and
 * whether it is followed, with plain getters and setters only.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class DiscoverTechniqueBean implements Serializable {

    //钓技分类id
    private String fishingMethodId;
    //钓技分类名称
    private String methodName;

    /**
     * Typed as Object, so it accepts any value; serializing this bean fails with
     * NotSerializableException if the value held here is not itself serializable.
     */
    private Object detail;
    private String pic;
    //是否被关注
    private boolean isFocus;

    private String smallMethodPic;

    public String getSmallMethodPic() {
        return smallMethodPic;
    }

    public void setSmallMethodPic(String smallMethodPic) {
        this.smallMethodPic = smallMethodPic;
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

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Returns the stored follow flag, false until set.
     */
    public boolean isIsFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

}
