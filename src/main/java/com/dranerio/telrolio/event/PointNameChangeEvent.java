/*
 * Carries one name string, set once by the constructor and never replaced.
 */
package com.dranerio.telrolio.event;

public class PointNameChangeEvent {
    private String name;

    public PointNameChangeEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
