/*
 * Pairs a medal name string with an image string in a mutable serializable holder. Each getter
 * returns exactly what its setter last stored, and null before any set.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;

public class HeadMedalBean implements Serializable {
    private String medalName;
    private String medalImage;

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public String getMedalImage() {
        return medalImage;
    }

    public void setMedalImage(String medalImage) {
        this.medalImage = medalImage;
    }
}
