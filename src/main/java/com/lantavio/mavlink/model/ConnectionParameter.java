/*
 * Holds only the kind of link to open, chosen from the int constants, and two instances are equal
 * exactly when those kinds match. tcp and the deprecated bluetooth share the value 2, so the two
 * cannot be told apart once stored.
 */
package com.lantavio.mavlink.model;

import java.io.Serializable;

/**
 * 连接参数
 */
public class ConnectionParameter implements Serializable {

    /**
     * 串口连接
     */
    public static final int serial = 0;

    /**
     * USB连接
     */
    public static final int usb = 1;

    /**
     * 蓝牙连接
     */
    @Deprecated
    public static final int bluetooth = 2;

    /**
     * tcp连接
     */
    public static final int tcp = 2;

    //连接类型
    private final int connectionType;

    public ConnectionParameter(int connectionType) {
        this.connectionType = connectionType;
    }

    public int getConnectionType() {
        return connectionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectionParameter)) return false;
        ConnectionParameter that = (ConnectionParameter) o;
        return getConnectionType() == that.getConnectionType();
    }

    @Override
    public int hashCode() {
        // The type value itself is the hash, which keeps hashCode consistent with equals comparing
        // only that field.
        return getConnectionType();
    }
}
