package com.valdaRio.enums;

/**
 * Codes 1 to 3 are left offsets and 4 to 7 right offsets, so side and distance share one value.
 * ENUM_END (8) is one past the last valid code.
 */
public class UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LAT{
public static final int UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LAT_NO_DATA=0;/* Data not provided | */
public static final int UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LAT_LEFT_2M=1;/* Lateral offset 2 meters left (from the perspective facing forwards) | */
public static final int UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LAT_LEFT_4M=2;/* Lateral offset 4 meters left (from the perspective facing forwards) | */
public static final int UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LAT_LEFT_6M=3;/* Lateral offset 6 meters left (from the perspective facing forwards) | */
/**
 * Zero offset sits with the right-hand codes; there is no left zero code.
 */
public static final int UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LAT_RIGHT_0M=4;/* Lateral offset 0 meters | */
public static final int UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LAT_RIGHT_2M=5;/* Lateral offset 2 meters right (from the perspective facing forwards) | */
public static final int UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LAT_RIGHT_4M=6;/* Lateral offset 4 meters right (from the perspective facing forwards) | */
public static final int UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LAT_RIGHT_6M=7;/* Lateral offset 6 meters right (from the perspective facing forwards) | */
public static final int UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LAT_ENUM_END=8;
}
