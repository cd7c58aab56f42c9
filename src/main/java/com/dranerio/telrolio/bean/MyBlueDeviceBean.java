/*
 * Stores a MAC address and a display name, which are set through the only constructor or through
 * the setters.
 */
package com.dranerio.telrolio.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MyBlueDeviceBean implements Serializable
{
    private String macAddress;
    private String customerName;
    private String type ;

    public MyBlueDeviceBean(String macAddress, String customerName) {
        this.macAddress = macAddress;
        this.customerName = customerName;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }

    /**
     * Returns the fixed default label when the stored name is null or empty, so callers always get
     * a non-empty name.
     */
    public String getCustomerName() {
        return TextUtils.isEmpty(customerName)?"Lure Mate":customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Returns the same fixed label for every instance.
     */
    public String getType() {
        return "Lure Mate";
    }
}
