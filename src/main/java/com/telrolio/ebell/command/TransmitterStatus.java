/*
 * Holds one transmitter's settings and reported state as plain primitive fields, each read and
 * written through a getter and setter with no checking, so any int or boolean value is accepted as
 * given. Copies are made with clone, which gives an independent snapshot because no field refers
 * to a shared object.
 */
package com.telrolio.ebell.command;

public class TransmitterStatus implements Cloneable {

    private int volume; //音量

    private int tone; //音调

    private int sensitivity; //灵敏度

    private int color; //灯光颜色

    private int voltage; //电池电压

    private boolean silence; //是否静音

    private int serial; //序列号

    /**
     * Unlike every other field, which starts at Java's zero or false default, this one starts at
     * -1, so a new instance reports -1 until setAlarmStatus is called.
     */
    private int alarmStatus = -1; //报警状态，默认值 -1

    private long alarmTime; //报警时间

    private int status; //设备状态

    private boolean statusTip; //状态提示开关

    private boolean deviceStatus; //设备开关机状态

    private boolean charge; //充电状态

    private boolean chargeFull; //充电是否已充满

    private int unstableCount; //信号不稳定次数

    private boolean isAck; //是否已收到回复

    private int position; //位置

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getTone() {
        return tone;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public boolean isSilence() {
        return silence;
    }

    public void setSilence(boolean silence) {
        this.silence = silence;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isStatusTip() {
        return statusTip;
    }

    public void setStatusTip(boolean statusTip) {
        this.statusTip = statusTip;
    }

    public boolean isDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public boolean isCharge() {
        return charge;
    }

    public void setCharge(boolean charge) {
        this.charge = charge;
    }

    public boolean isChargeFull() {
        return chargeFull;
    }

    public void setChargeFull(boolean chargeFull) {
        this.chargeFull = chargeFull;
    }

    public int getUnstableCount() {
        return unstableCount;
    }

    public void setUnstableCount(int unstableCount) {
        this.unstableCount = unstableCount;
    }

    public boolean isAck() {
        return isAck;
    }

    /**
     * The field is named isAck, so the parameter ack does not shadow it and no this prefix is
     * needed; the getter isAck returns this same field.
     */
    public void setAck(boolean ack) {
        isAck = ack;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public TransmitterStatus clone() {
        try {
            // The cast holds because Object.clone returns an object of the same runtime class as
            // this one.
            return (TransmitterStatus) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here; wrapping the
            // checked exception in an unchecked one lets callers use clone without a try block.
            throw new RuntimeException(e);
        }
    }
}
