/*
 * Plain holder of a name with length and weight values. The fields have package access, so classes
 * in this package can read or write them without the accessors.
 */
package com.dranerio.telrolio.bean;

public class CatchRankingBean {
    String name;
    double lengthInfo;
    double weightInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLengthInfo() {
        return lengthInfo;
    }

    public void setLengthInfo(double lengthInfo) {
        this.lengthInfo = lengthInfo;
    }

    public double getWeightInfo() {
        return weightInfo;
    }

    public void setWeightInfo(double weightInfo) {
        this.weightInfo = weightInfo;
    }
}
