package com.valdaRio.enums;

/**
 * Modes run 0 to 2, each adding capability: standby, receive only, then transmit and receive.
 * ENUM_END is 3.
 */
public class UAVIONIX_ADSB_OUT_RF_SELECT{
public static final int UAVIONIX_ADSB_OUT_RF_SELECT_STANDBY=0;/* Transceiver RF mode is standby | */
public static final int UAVIONIX_ADSB_OUT_RF_SELECT_RX_ENABLED=1;/* Transceiver RF mode is receive only | */
public static final int UAVIONIX_ADSB_OUT_RF_SELECT_TX_ENABLED=2;/* Transceiver RF mode is transmit/receive | */
public static final int UAVIONIX_ADSB_OUT_RF_SELECT_ENUM_END=3;
}
