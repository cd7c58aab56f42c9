/*
 * Decodes a status report given as an array of hex-string bytes. It fills this object with the
 * receiver-side values and fills four TransmitterStatus objects with one block each. Entries 0 to
 * 6 hold the header, voltage, shock, lamp, volume, volume switch and a silence bit. Entries 7 to
 * 30 form four six-entry blocks, one per TransmitterStatus, in the order the arguments are passed.
 */
package com.telrolio.ebell.command;

public class StatusCommand {

    private int head;
    /**
     * 设备电压
     */
    private int voltage;
    /**
     * 接收机震动报警
     */
    private boolean shock;
    /**
     * 接收机灯光报警
     */
    private boolean lamp;
    /**
     * 接收机音量
     */
    private int volume;
    /**
     * 音量拨码开关
     */
    private int volumeSwitch;
    /**
     * 接收机静音报警
     */
    private boolean silence;


    /**
     * Needs at least 31 entries, each parseable as hex; a shorter or malformed array throws
     * instead of returning false, so the result is true whenever the method returns.
     */
    public boolean decode(String[] data, TransmitterStatus first,
                          TransmitterStatus two, TransmitterStatus three,
                          TransmitterStatus four) {
        // The header is stored first because every ack below is compared against it.
        setHead(Integer.parseInt(data[0], 16));
        setVoltage(Integer.parseInt(data[1], 16));
        // Shock and lamp need the exact value 1, so "03" reads as false, whereas silence and the
        // transmitter flags test single bits.
        setShock(Integer.parseInt(data[2], 16) == 1);
        setLamp(Integer.parseInt(data[3], 16) == 1);
        setVolume(Integer.parseInt(data[4], 16));
        setVolumeSwitch(Integer.parseInt(data[5], 16));
        setSilence((Integer.parseInt(data[6], 16) & 0x01) == 0x01);
        // Serials 1 to 4 are fixed by argument position, not read from the data.
        first.setSerial(0x01);
        // Every transmitter gets the same ack: true only when the header is 0xA5.
        first.setAck(head == 0xA5);
        // The sixth entry of a block is a bit field: bit 0 is silence, bit 1 set makes
        // deviceStatus false, bit 2 is charge and bit 3 is chargeFull; for example "0D" gives
        // silence, status true, charge and chargeFull.
        first.setDeviceStatus(!((Integer.parseInt(data[12], 16) & 0x02) == 0x02));
        first.setCharge((Integer.parseInt(data[12], 16) & 0x04) != 0x00);
        first.setChargeFull((Integer.parseInt(data[12], 16) & 0x08) != 0x00);
        // Within a block the first five entries are volume, tone, sensitivity, color and voltage;
        // the second block starts at entry 13, as below.
        first.setVolume(Integer.parseInt(data[7], 16));
        first.setTone(Integer.parseInt(data[8], 16));
        first.setSensitivity(Integer.parseInt(data[9], 16));
        first.setColor(Integer.parseInt(data[10], 16));
        first.setVoltage(Integer.parseInt(data[11], 16));
        first.setSilence((Integer.parseInt(data[12], 16) & 0x01) == 0x01);
        two.setSerial(0x02);
        two.setAck(head == 0xA5);
        two.setDeviceStatus(!((Integer.parseInt(data[18], 16) & 0x02) == 0x02));
        two.setCharge((Integer.parseInt(data[18], 16) & 0x04) != 0x00);
        two.setChargeFull((Integer.parseInt(data[18], 16) & 0x08) != 0x00);
        two.setVolume(Integer.parseInt(data[13], 16));
        two.setTone(Integer.parseInt(data[14], 16));
        two.setSensitivity(Integer.parseInt(data[15], 16));
        two.setColor(Integer.parseInt(data[16], 16));
        two.setVoltage(Integer.parseInt(data[17], 16));
        two.setSilence((Integer.parseInt(data[18], 16) & 0x01) == 0x01);
        three.setSerial(0x03);
        three.setAck(head == 0xA5);
        three.setDeviceStatus(!((Integer.parseInt(data[24], 16) & 0x02) == 0x02));
        three.setCharge((Integer.parseInt(data[24], 16) & 0x04) != 0x00);
        three.setChargeFull((Integer.parseInt(data[24], 16) & 0x08) != 0x00);
        three.setVolume(Integer.parseInt(data[19], 16));
        three.setTone(Integer.parseInt(data[20], 16));
        three.setSensitivity(Integer.parseInt(data[21], 16));
        three.setColor(Integer.parseInt(data[22], 16));
        three.setVoltage(Integer.parseInt(data[23], 16));
        three.setSilence((Integer.parseInt(data[24], 16) & 0x01) == 0x01);
        four.setSerial(0x04);
        four.setAck(head == 0xA5);
        four.setDeviceStatus(!((Integer.parseInt(data[30], 16) & 0x02) == 0x02));
        four.setCharge((Integer.parseInt(data[30], 16) & 0x04) != 0x00);
        four.setChargeFull((Integer.parseInt(data[30], 16) & 0x08) != 0x00);
        four.setVolume(Integer.parseInt(data[25], 16));
        four.setTone(Integer.parseInt(data[26], 16));
        four.setSensitivity(Integer.parseInt(data[27], 16));
        four.setColor(Integer.parseInt(data[28], 16));
        four.setVoltage(Integer.parseInt(data[29], 16));
        four.setSilence((Integer.parseInt(data[30], 16) & 0x01) == 0x01);
        return true;
    }


    public int getHead() {
        return head;
    }

    public void setHead(int head) {
        this.head = head;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public boolean isShock() {
        return shock;
    }

    public void setShock(boolean shock) {
        this.shock = shock;
    }

    public boolean isLamp() {
        return lamp;
    }

    public void setLamp(boolean lamp) {
        this.lamp = lamp;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolumeSwitch() {
        return volumeSwitch;
    }

    public void setVolumeSwitch(int volumeSwitch) {
        this.volumeSwitch = volumeSwitch;
    }

    public boolean isSilence() {
        return silence;
    }

    public void setSilence(boolean silence) {
        this.silence = silence;
    }
}
