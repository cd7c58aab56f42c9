package com.dranerio.telrolio.event;

/**
 * Fish size typed in by the user: length in cm and weight in kg, 0 when left empty.
 */
public class FishSizeInputEvent {
    private double length;
    private double weight;

    public FishSizeInputEvent(double length, double weight) {
        this.length = length;
        this.weight = weight;
    }

    public double getLength() {
        return length;
    }

    public double getWeight() {
        return weight;
    }
}
