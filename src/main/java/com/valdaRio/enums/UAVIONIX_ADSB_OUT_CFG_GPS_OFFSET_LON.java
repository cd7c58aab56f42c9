package com.valdaRio.enums;

/**
 * Only two codes exist; ENUM_END (2) is one past the last valid one.
 */
public class UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LON{
public static final int UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LON_NO_DATA=0;/* Data not provided | */
public static final int UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LON_APPLIED_BY_SENSOR=1;/* GPS antenna lon offset has been applied to the GPS data | */
public static final int UAVIONIX_ADSB_OUT_CFG_GPS_OFFSET_LON_ENUM_END=2;
}
