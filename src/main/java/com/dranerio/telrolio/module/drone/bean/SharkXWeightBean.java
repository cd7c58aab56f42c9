/*
 * Holds a weight value, a showDialog flag and a list of timestamped SharkXWeightChild readings.
 * The list getter and the float appender are synchronized on this bean, so those two calls never
 * overlap.
 */
package com.dranerio.telrolio.module.drone.bean;

import java.util.ArrayList;
import java.util.List;

public class SharkXWeightBean {
    private boolean showDialog = false;
    private double weight;
    private List<SharkXWeightChild> weightList = new ArrayList<>();

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public synchronized List<SharkXWeightChild> getWeightList() {
        return weightList;
    }

    public void setWeightList(List<SharkXWeightChild> weightList) {
        this.weightList = weightList;
    }

    // appends a timestamped reading, keeping only the newest one
    public synchronized void setWeightList(float val) {
        // Wall-clock time in milliseconds since the epoch, stored with the reading.
        long l = System.currentTimeMillis();
        SharkXWeightChild child = new SharkXWeightChild(l, val);
        weightList.add(child);
        // After each add the size is 2 and the first element is removed, so the list always ends
        // with exactly the newest reading.
        if (weightList.size() > 1) {
            weightList.remove(0);
        }
    }
}
