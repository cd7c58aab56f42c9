/*
 * A mutable serializable record of one draw entry: an id, two coupon strings, a name, front and
 * back picture strings, an int quantity and an int isSpecial flag. Nothing here converts between
 * this type and LuckyDrawPrizeBean, although the two share several fields.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class LuckyDrawBean implements Serializable {
    private String id;
    /**
     * couponAdders and couponTerms are plain strings stored and returned unchanged.
     */
    private String couponAdders;
    private String couponTerms;
    private String name;
    private String frontPic;
    private String backPic;
    /**
     * quantity is a primitive int defaulting to 0, and negative values are not rejected.
     */
    private int quantity;
    /**
     * isSpecial is an int rather than a boolean, so any value can be stored. Its accessor is named
     * getIsSpecial, not isSpecial.
     */
    private int isSpecial;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponAdders() {
        return couponAdders;
    }

    public void setCouponAdders(String couponAdders) {
        this.couponAdders = couponAdders;
    }

    public String getCouponTerms() {
        return couponTerms;
    }

    public void setCouponTerms(String couponTerms) {
        this.couponTerms = couponTerms;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        this.isSpecial = isSpecial;
    }
}
