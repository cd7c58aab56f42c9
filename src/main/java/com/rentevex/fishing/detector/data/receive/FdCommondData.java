/*
 * Parcelable holder for a received command: an integer command id plus its value. CREATOR rebuilds
 * an instance through the Parcel constructor, which must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.rentevex.fishing.detector.data.receive;

import android.os.Parcel;
import android.os.Parcelable;

import frame.FrameBase;

/**
 * 命令数据
 */
public class FdCommondData extends FrameBase implements Parcelable {
    /**
     * 命令ID
     */
    public int commandId;

    /**
     * 命令数值
     */
    public int commandValue;

    public static final Creator<FdCommondData> CREATOR = new Creator<FdCommondData>() {
        @Override
        public FdCommondData createFromParcel(Parcel in) {
            return new FdCommondData(in);
        }

        @Override
        public FdCommondData[] newArray(int size) {
            return new FdCommondData[size];
        }
    };

    public FdCommondData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commandId);
        dest.writeInt(this.commandValue);
    }

    /**
     * Reads commandId, then commandValue, the order writeToParcel uses. Swapping the order on
     * either side would silently exchange the two values.
     */
    public FdCommondData(Parcel in) {
        this.commandId = in.readInt();
        this.commandValue = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
