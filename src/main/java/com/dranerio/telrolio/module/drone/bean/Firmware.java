/*
 * Firmware record that Android components can pass to each other as a Parcelable. status is the
 * only field with a setter, so it is the one that changes after creation.
 */
package com.dranerio.telrolio.module.drone.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One firmware file of version.json. status: 0 not downloaded, 1 downloading, 2 downloaded.
 */
public class Firmware implements Parcelable {
    private String name;
    private String desc;
    private String url;
    private int status;

    public Firmware() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: name, desc, url, status. Changing
     * one order without the other would mix up the fields.
     */
    protected Firmware(Parcel in) {
        name = in.readString();
        desc = in.readString();
        url = in.readString();
        status = in.readInt();
    }

    public static final Creator<Firmware> CREATOR = new Creator<Firmware>() {
        @Override
        public Firmware createFromParcel(Parcel in) {
            return new Firmware(in);
        }

        @Override
        public Firmware[] newArray(int size) {
            return new Firmware[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(url);
        dest.writeInt(status);
    }
}
