/*
 * Stores a MAVLink payload as little-endian bytes in a fixed array. The put methods append through
 * write and add, which raises size. The get methods read through read from a separate index that
 * only resetIndex rewinds. Because the two cursors are independent, a decoder must call resetIndex
 * first, and reads never change size.
 */
package com.IxbeNex.Messages;

import java.io.Serializable;

/**
 * Little-endian payload bytes. Writes append; reads go from the read index, and a read past the
 * bytes held gives zeros, since MAVLink 2 drops trailing zero bytes from the payload.
 */
public class MAVLinkPayload implements Serializable {
    private static final long serialVersionUID = 2186543265433451216L;

    private final byte[] data;
    private int size;
    /**
     * Read cursor; it can move past size, and reads there give zeros.
     */
    private int index;

    public MAVLinkPayload(int capacity) {
        data = new byte[capacity];
    }

    public int size() {
        return size;
    }

    public byte[] getData() {
        return data;
    }

    public void add(byte c) {
        data[size++] = c;
    }

    public void resetIndex() {
        index = 0;
    }

    private long read(int n) {
        long v = 0;
        for (int i = 0; i < n; i++, index++) {
            // & 0xff keeps the byte unsigned before shifting; the bytes 0x34, 0x12 read as 2 bytes
            // give 0x1234.
            long b = index < size ? data[index] & 0xff : 0;
            v |= b << (8 * i);
        }
        return v;
    }

    private void write(long v, int n) {
        for (int i = 0; i < n; i++) {
            // Writes the low n bytes of v, least significant first; any higher bits are dropped.
            add((byte) (v >> (8 * i)));
        }
    }

    public byte getByte() {
        return (byte) read(1);
    }

    /**
     * The result is 0 to 255, widened to short so it stays unsigned.
     */
    public short getUnsignedByte() {
        return (short) read(1);
    }

    public short getShort() {
        return (short) read(2);
    }

    public int getUnsignedShort() {
        return (int) read(2);
    }

    public int getInt() {
        return (int) read(4);
    }

    public long getUnsignedInt() {
        return read(4);
    }

    public long getLong() {
        return read(8);
    }

    /**
     * Returns the same bits as getLong; values above Long.MAX_VALUE come back negative.
     */
    public long getUnsignedLong() {
        return read(8);
    }

    public float getFloat() {
        return Float.intBitsToFloat(getInt());
    }

    public double getDouble() {
        return Double.longBitsToDouble(getLong());
    }

    public void putByte(byte data) {
        add(data);
    }

    public void putUnsignedByte(short data) {
        write(data, 1);
    }

    public void putShort(short data) {
        write(data, 2);
    }

    public void putUnsignedShort(int data) {
        write(data, 2);
    }

    public void putInt(int data) {
        write(data, 4);
    }

    public void putUnsignedInt(long data) {
        write(data, 4);
    }

    public void putLong(long data) {
        write(data, 8);
    }

    public void putUnsignedLong(long data) {
        write(data, 8);
    }

    public void putFloat(float data) {
        putInt(Float.floatToIntBits(data));
    }

    public void putDouble(double data) {
        putLong(Double.doubleToLongBits(data));
    }
}
