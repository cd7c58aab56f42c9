package com.valdaRio.enums;

/**
 * Plain int codes rather than a Java enum, so each value goes straight into a MAVLink integer
 * field. Valid codes run 0 to 15; ENUM_END (16) is one past the last and is not a size itself.
 */
public class UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE{
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_NO_DATA=0;/* Does not fit into any other category | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L15M_W23M=1;/* Aircraft length < 15 m, Aircraft width < 23 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L25M_W28P5M=2;/* Aircraft length < 25 m, Aircraft width < 28.5 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L25_34M=3;/* Aircraft length 25-34 m, Aircraft width < 34 m | */
/**
 * From code 4 on, codes come in pairs sharing one length band, and the higher code of each pair
 * allows the wider width limit.
 */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L35_33M=4;/* Aircraft length 35-44 m, Aircraft width < 33 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L35_38M=5;/* Aircraft length 35-44 m, Aircraft width < 38 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L45_39P5M=6;/* Aircraft length 45-54 m, Aircraft width < 39.5 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L45_45M=7;/* Aircraft length 45-54 m, Aircraft width < 45 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L55_45M=8;/* Aircraft length 55-64 m, Aircraft width < 45 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L55_52M=9;/* Aircraft length 55-64 m, Aircraft width < 52 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L65_59P5M=10;/* Aircraft length 65-74 m, Aircraft width < 59.5 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L65_67M=11;/* Aircraft length 65-74 m, Aircraft width < 67 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L75_W72P5M=12;/* Aircraft length 75 m - 84 m, Aircraft width < 72.5 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L75_W80M=13;/* Aircraft length 75 m - 84 m, Aircraft width < 80 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L85_W80M=14;/* Aircraft length 85 m - 94 m, Aircraft width < 80 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_L85_W90M=15;/* Aircraft length 85 m - 94 m, Aircraft width < 90 m | */
public static final int UAVIONIX_ADSB_OUT_CFG_AIRCRAFT_SIZE_ENUM_END=16;
}
