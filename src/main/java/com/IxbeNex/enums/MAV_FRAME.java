package com.IxbeNex.enums;

/**
 * Only the MAV_FRAME values the app names.
 */
public class MAV_FRAME {
public static final int MAV_FRAME_GLOBAL=0;/* Global (WGS84) coordinate frame + altitude relative to mean sea level (MSL). | */
public static final int MAV_FRAME_GLOBAL_RELATIVE_ALT=3;/* Global (WGS84) coordinate frame + altitude relative to the home position. | */
}
