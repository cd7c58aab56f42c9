/*
 * Parcelable holder for a received depth switch command: a mode value and a depth range with a low
 * and a high bound, all stored as shorts. CREATOR recreates instances through the Parcel
 * constructor.
 */
package com.rentevex.fishing.detector.data.receive;

import android.os.Parcel;
import android.os.Parcelable;

import frame.FrameBase;

/**
 * 深度开关命令
 */
public class FdDepthSwitchCommond extends FrameBase implements Parcelable {
    /**
     * 功能模式
     */
    public short switchType;

    /**
     * 深度范围小值
     */
    public short depthMin;

    /**
     * 深度范围大值
     */
    public short depthMax;

    public static final Creator<FdDepthSwitchCommond> CREATOR = new Creator<FdDepthSwitchCommond>() {
        @Override
        public FdDepthSwitchCommond createFromParcel(Parcel in) {
            return new FdDepthSwitchCommond(in);
        }

        @Override
        public FdDepthSwitchCommond[] newArray(int size) {
            return new FdDepthSwitchCommond[size];
        }
    };

    public FdDepthSwitchCommond() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each short is widened to an int for the Parcel, in the order switchType, depthMin,
        // depthMax.
        dest.writeInt(this.switchType);
        dest.writeInt(this.depthMin);
        dest.writeInt(this.depthMax);
    }

    public FdDepthSwitchCommond(Parcel in) {
        // The casts back to short are exact because every int written came from a short, so -3 is
        // written as -3 and read back as -3.
        this.switchType = (short) in.readInt();
        this.depthMin = (short) in.readInt();
        this.depthMax = (short) in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
