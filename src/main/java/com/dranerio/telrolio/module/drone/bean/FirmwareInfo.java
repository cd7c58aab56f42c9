/*
 * Carries one device's firmware entry (type, name, IP and port for the update, and its list of
 * Firmware) between Android components as a Parcelable. CREATOR rebuilds it from the same field
 * order that writeToParcel writes.
 */
package com.dranerio.telrolio.module.drone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One device entry of version.json: the device, its update address and its firmware files.
 */
public class FirmwareInfo implements Parcelable {
    private int type;
    private String deviceName;
    private String ip;
    private int port;
    private List<Firmware> firmware;

    public FirmwareInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, string, string, int, typed list;
     * reordering either side shifts every later field.
     */
    protected FirmwareInfo(Parcel in) {
        type = in.readInt();
        deviceName = in.readString();
        ip = in.readString();
        port = in.readInt();
        firmware = in.createTypedArrayList(Firmware.CREATOR);
    }

    public static final Creator<FirmwareInfo> CREATOR = new Creator<FirmwareInfo>() {
        @Override
        public FirmwareInfo createFromParcel(Parcel in) {
            return new FirmwareInfo(in);
        }

        @Override
        public FirmwareInfo[] newArray(int size) {
            return new FirmwareInfo[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public List<Firmware> getFirmware() {
        return firmware;
    }

    @Override
    public int describeContents() {
        // Zero because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(deviceName);
        dest.writeString(ip);
        dest.writeInt(port);
        // Pairs with createTypedArrayList(Firmware.CREATOR) in the parcel constructor, which
        // rebuilds the list element by element.
        dest.writeTypedList(firmware);
    }
}
