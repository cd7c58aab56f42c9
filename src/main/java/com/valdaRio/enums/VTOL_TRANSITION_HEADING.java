package com.valdaRio.enums;

/**
 * Only SPECIFIED (3) takes its angle from parameter 4 of the command; the other choices need no
 * angle. ENUM_END (5) is one past the last code.
 */
public class VTOL_TRANSITION_HEADING{
public static final int VTOL_TRANSITION_HEADING_VEHICLE_DEFAULT=0;/* Respect the heading configuration of the vehicle. | */
public static final int VTOL_TRANSITION_HEADING_NEXT_WAYPOINT=1;/* Use the heading pointing towards the next waypoint. | */
public static final int VTOL_TRANSITION_HEADING_TAKEOFF=2;/* Use the heading on takeoff (while sitting on the ground). | */
public static final int VTOL_TRANSITION_HEADING_SPECIFIED=3;/* Use the specified heading in parameter 4. | */
public static final int VTOL_TRANSITION_HEADING_ANY=4;/* Use the current heading when reaching takeoff altitude (potentially deviates from the position of the earlier waypoint). | */
public static final int VTOL_TRANSITION_HEADING_ENUM_END=5;
}
