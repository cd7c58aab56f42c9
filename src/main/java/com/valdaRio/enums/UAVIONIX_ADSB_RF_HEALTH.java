/*
 * Integer codes for transceiver RF health. FAIL_RX is 16 rather than 3, and ENUM_END is one past
 * the largest value.
 */
package com.valdaRio.enums;

public class UAVIONIX_ADSB_RF_HEALTH{
public static final int UAVIONIX_ADSB_RF_HEALTH_INITIALIZING=0;
public static final int UAVIONIX_ADSB_RF_HEALTH_OK=1;
public static final int UAVIONIX_ADSB_RF_HEALTH_FAIL_TX=2;
public static final int UAVIONIX_ADSB_RF_HEALTH_FAIL_RX=16;
public static final int UAVIONIX_ADSB_RF_HEALTH_ENUM_END=17;
}
