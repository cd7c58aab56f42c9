package com.IxbeNex.enums;

/**
 * Only the MAV_AUTOPILOT values the app names.
 */
public class MAV_AUTOPILOT {
public static final int MAV_AUTOPILOT_GENERIC=0;/* Generic autopilot, full support for everything | */
}
