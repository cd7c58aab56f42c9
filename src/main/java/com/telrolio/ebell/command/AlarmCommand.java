/*
 * Parses a received alarm from hex-string fields into a serial and a direction.
 */
package com.telrolio.ebell.command;

public class AlarmCommand {

    private int serial;

    private int direction;

    /**
     * Needs at least three entries, and entry 0 is not read; an entry of "0A" gives serial 10.
     */
    public void decode(String[] data) {
        setSerial(Integer.parseInt(data[1], 16));
        setDirection(Integer.parseInt(data[2], 16));
    }


    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
