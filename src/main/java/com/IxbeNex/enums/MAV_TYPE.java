package com.IxbeNex.enums;

/**
 * Only the MAV_TYPE values the app names.
 */
public class MAV_TYPE {
public static final int MAV_TYPE_GCS=6;/* Operator control unit / ground control station | */
}
