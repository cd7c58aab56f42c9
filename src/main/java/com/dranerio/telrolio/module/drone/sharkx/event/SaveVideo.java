/*
 * Carries one file path, set at construction, in a public field.
 */
package com.dranerio.telrolio.module.drone.sharkx.event;

public class SaveVideo {

    public String path;

    public SaveVideo(String path)  {
        this.path = path;
    }
}
