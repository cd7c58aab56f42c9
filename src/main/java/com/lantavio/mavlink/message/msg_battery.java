/*
 * Decodes a battery message, given ID 15 here, into twelve int fields read as consecutive unsigned
 * 16-bit values. The only constructor takes a received packet, copies its sender ids, stamps the
 * ID and unpacks the payload, so each instance reflects one packet.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Messages.MAVLinkPayload;

public class msg_battery extends MAVLinkMessage {
    public int battery_remaining;
    public int battery_cycle_count;

    public int battery_temprature;
    public int battery_current;
    public int battery_percent;

    public int battery_voltage;

    public int batt_num1_vol;
    public int batt_num2_vol;
    public int batt_num3_vol;
    public int batt_num4_vol;
    public int batt_num5_vol;
    public int batt_num6_vol;

    public static final int MAVLINK_MSG_ID_BATTERY = 15;

    @Override
    public MAVLinkPacket pack() {
        return null;
    }

    @Override
    public void unpack(MAVLinkPayload payload) {
        // resetIndex rewinds the read position so decoding starts at byte 0; each getUnsignedShort
        // consumes two bytes, so these twelve reads take 24 bytes and their order must match the
        // sender's layout. Values range 0 to 65535 and fit an int without sign loss.
        payload.resetIndex();
        this.battery_remaining = payload.getUnsignedShort();
        this.battery_cycle_count = payload.getUnsignedShort();
        this.battery_temprature = payload.getUnsignedShort();
        this.battery_current = payload.getUnsignedShort();
        this.battery_percent = payload.getUnsignedShort();
        this.battery_voltage = payload.getUnsignedShort();
        this.batt_num1_vol = payload.getUnsignedShort();
        this.batt_num2_vol = payload.getUnsignedShort();
        this.batt_num3_vol = payload.getUnsignedShort();
        this.batt_num4_vol = payload.getUnsignedShort();
        this.batt_num5_vol = payload.getUnsignedShort();
        this.batt_num6_vol = payload.getUnsignedShort();

    }

    public msg_battery(MAVLinkPacket packet) {
        this.sysid = packet.sysid;
        this.compid = packet.compid;
        // msgid is set to the constant whatever the packet carries.
        this.msgid = MAVLINK_MSG_ID_BATTERY;
        unpack(packet.payload);
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances match when all twelve fields are equal; for any other argument, or any
        // differing field, the result comes from super.equals.
        if (obj instanceof msg_battery) {
            msg_battery cmd = (msg_battery) obj;
            if (this.battery_remaining == cmd.battery_remaining &&
                    this.battery_cycle_count == cmd.battery_cycle_count &&
                    this.battery_temprature == cmd.battery_temprature &&
                    this.battery_current == cmd.battery_current &&
                    this.battery_percent == cmd.battery_percent &&
                    this.battery_voltage == cmd.battery_voltage &&
                    this.batt_num1_vol == cmd.batt_num1_vol &&
                    this.batt_num2_vol == cmd.batt_num2_vol &&
                    this.batt_num3_vol == cmd.batt_num3_vol &&
                    this.batt_num4_vol == cmd.batt_num4_vol &&
                    this.batt_num5_vol == cmd.batt_num5_vol &&
                    this.batt_num6_vol == cmd.batt_num6_vol) {
                return true;
            }
        }
        return super.equals(obj);

    }

}
