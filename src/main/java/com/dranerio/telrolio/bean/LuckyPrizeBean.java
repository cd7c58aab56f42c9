/*
 * Holds front and back picture strings and an int quantity, which is 0 until set, in a mutable
 * serializable holder with direct accessors.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class LuckyPrizeBean implements Serializable {
    private String frontPic;
    private String backPic;
    private int quantity;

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
}
