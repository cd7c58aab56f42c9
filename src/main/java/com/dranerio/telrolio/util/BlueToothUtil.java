/*
 * Devices are held as one JSON list under a single SpUtil key, with no copy kept in memory. Each
 * save or removal reads the whole list, edits it and writes it all back. A saved device replaces
 * any entry with the same mac address.
 */
package com.dranerio.telrolio.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dranerio.telrolio.bean.MyBlueDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bluetooth devices connected before, newest first, kept in SpUtil by mac address.
 */
public class BlueToothUtil {

    private static final String KEY = "blue_device_history";

    public static List<MyBlueDeviceBean> getBlueDeviceList() {
        String json = SpUtil.getInstance().getString(KEY);
        // An empty stored value gives a new, mutable list, so saveBlueTooth can add to it.
        if (json.isEmpty()) return new ArrayList<>();
        return new Gson().fromJson(json, new TypeToken<List<MyBlueDeviceBean>>() {
        }.getType());
    }

    public static void saveBlueTooth(MyBlueDeviceBean bean) {
        List<MyBlueDeviceBean> list = getBlueDeviceList();
        // Dropping the old entry first keeps at most one entry per mac, so saving a known device
        // moves it to index 0.
        remove(list, bean.getMacAddress());
        list.add(0, bean);
        SpUtil.getInstance().saveString(KEY, new Gson().toJson(list));
    }

    public static void removeBlueTooth(MyBlueDeviceBean bean) {
        List<MyBlueDeviceBean> list = getBlueDeviceList();
        remove(list, bean.getMacAddress());
        SpUtil.getInstance().saveString(KEY, new Gson().toJson(list));
    }

    private static void remove(List<MyBlueDeviceBean> list, String mac) {
        // The loop walks backwards so that removing index i does not shift entries still to be
        // checked. Entries with a null mac never match.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getMacAddress() != null && list.get(i).getMacAddress().equals(mac)) list.remove(i);
        }
    }
}
