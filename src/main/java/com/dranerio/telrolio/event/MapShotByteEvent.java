/*
 * Carries a byte array; the array is stored and returned by reference, so writes by either side
 * affect the other.
 */
package com.dranerio.telrolio.event;

public class MapShotByteEvent {

    private byte[] snapShotByte;

    public byte[] getSnapShotByte() {
        return snapShotByte;
    }

    public void setSnapShotByte(byte[] snapShotByte) {
        this.snapShotByte = snapShotByte;
    }

    public MapShotByteEvent(byte[] snapShotByte) {
        this.snapShotByte = snapShotByte;
    }
}
