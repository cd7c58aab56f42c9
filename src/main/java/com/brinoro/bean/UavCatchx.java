/*
 * Mutable holder of one vehicle's live readings (height, speed, yaw, mode, position, battery
 * values) and screen flags, mostly read and written as public fields. Only the compass flag has
 * synchronized accessors.
 */
package com.brinoro.bean;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class UavCatchx {
    public final String ID_ICON_AIRPORT = "ID_ICON_AIRPORT";
    public long date;
    public int selectFlag = 1;

    public boolean isCompassIng = false;
    public boolean isSelectHomeing = false;
    public float realt = 0;//真实高度
    public float speed = 0;//速度
    public float yaw = 0;//偏航角度
    public int curmode = -1;
    /**
     * Both positions start as a LatLng from its no-argument constructor, so they are non-null from
     * construction until replaced.
     */
    public LatLng pos = new LatLng();
    public LatLng catchXhome = new LatLng();
    public boolean fixpos = false;//坏了无法定点
    public int armed = 0;//1：解锁
    public boolean sethome = false;
    public boolean isCatchxFirst = true;//第一次打开软件也要显示加载地图中处理
    public double voltage2 = 0;
    public double battery = 0;
    public double current_battery = 0;

    public boolean startDraw = false;//是否开始绘图

    public UavCatchx() {
    }

    public LatLng getCatchXhome() {
        return catchXhome;
    }

    public void setCatchXhome(LatLng catchXhome) {
        this.catchXhome = catchXhome;
    }

    public synchronized boolean isCompassIng() {
        return isCompassIng;
    }

    public synchronized void setCompassIng(boolean ing) {
        this.isCompassIng = ing;
    }

    public int getSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(int selectFlag) {
        this.selectFlag = selectFlag;
    }
}
