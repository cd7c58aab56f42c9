/*
 * Describes a preset entry with a name, host and port strings, image values, an animation name, a
 * version, an int flag and a WORKFLAG state. The seven-argument constructor fills the display and
 * connection fields, and the name-only constructor sets just the name. Every other field stays
 * null or zero until its setter runs.
 */
package com.dranerio.telrolio.bean;

import com.brinoro.enumState.WORKFLAG;

public class PresetDroneBean {
    private String formal_ip;
    private String formal_port;
    private String droneId;
    /**
     * Plain int with no range check; only getFlag and setFlag read or write it.
     */
    private int flag;
    private String name;
    private String pic;
    private String version;
    /**
     * The field has the same name as its enum type; getWork_flag and setWork_flag read and write
     * it.
     */
    private WORKFLAG WORKFLAG;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getAnimResName() {
        return animResName;
    }

    public void setAnimResName(String animResName) {
        this.animResName = animResName;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    private String animResName;
    private int imgRes;//负责的模式普通模式的图片

    public String getDroneId() {
        return droneId;
    }

    public void setDroneId(String droneId) {
        this.droneId = droneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public WORKFLAG getWork_flag() {
        return WORKFLAG;
    }

    public void setWork_flag(WORKFLAG WORKFLAG) {
        this.WORKFLAG = WORKFLAG;
    }

    public String getFormal_ip() {
        return formal_ip;
    }

    public void setFormal_ip(String formal_ip) {
        this.formal_ip = formal_ip;
    }

    public String getFormal_port() {
        return formal_port;
    }

    public void setFormal_port(String formal_port) {
        this.formal_port = formal_port;
    }

    public String getImgHolder() {
        return imgHolder;
    }

    public void setImgHolder(String imgHolder) {
        this.imgHolder = imgHolder;
    }

    private String imgHolder;//占位图

    /**
     * @param name
     * @param imgRes          负责的模式普通模式的图片
     * @param animResName
     * @param imgHolder       占位图
     * @param formal_ip
     * @param formal_port
     * @param WORKFLAG        状态标志
     */
    public PresetDroneBean(String name, int imgRes, String animResName, String imgHolder, String formal_ip, String formal_port, com.brinoro.enumState.WORKFLAG WORKFLAG) {
        // This constructor leaves droneId, pic and version null and flag at 0.
        this.name = name;
        this.imgRes = imgRes;
        this.animResName = animResName;
        this.imgHolder = imgHolder;
        this.formal_ip = formal_ip;
        this.formal_port = formal_port;
        this.WORKFLAG = WORKFLAG;
    }

    public PresetDroneBean(String name) {
        // Only name is set, so imgRes and flag stay 0 and every other field stays null.
        this.name = name;
    }

}
