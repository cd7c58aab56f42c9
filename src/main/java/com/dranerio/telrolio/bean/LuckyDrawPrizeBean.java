/*
 * A mutable serializable record of one prize: an id, a name, front and back pictures, and four
 * ints (isSpecial, type, quantity, hasCoupon). It shares most fields with LuckyDrawBean but adds
 * type and hasCoupon and drops the two coupon strings. Each accessor reads or writes its field
 * directly.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class LuckyDrawPrizeBean implements Serializable {
    /**
     * isSpecial and hasCoupon are ints, not booleans, so they accept any value. Each starts at 0.
     */
    private int isSpecial;
    private String id;
    private String name;
    private String frontPic;
    private String backPic;
    /**
     * type is a plain int with no value range enforced here. It defaults to 0.
     */
    private int type;
    private int quantity;
    private int hasCoupon;

    public int getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        this.isSpecial = isSpecial;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(int hasCoupon) {
        this.hasCoupon = hasCoupon;
    }
}
