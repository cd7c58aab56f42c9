package com.IxbeNex.enums;

/**
 * Only the MAV_CMD values the app names.
 */
public class MAV_CMD {
public static final int MAV_CMD_NAV_WAYPOINT=16;/* Navigate to waypoint. | */
public static final int MAV_CMD_NAV_LOITER_TURNS=18;/* Loiter around this waypoint for X turns | */
public static final int MAV_CMD_NAV_LOITER_TIME=19;/* Loiter at the specified latitude, longitude and altitude for a certain amount of time. | */
public static final int MAV_CMD_NAV_RETURN_TO_LAUNCH=20;/* Return to launch location | */
public static final int MAV_CMD_NAV_TAKEOFF=22;/* Takeoff from ground / hand. | */
public static final int MAV_CMD_NAV_CONTINUE_AND_CHANGE_ALT=30;/* Continue on the current course and climb/descend to specified altitude. | */
public static final int MAV_CMD_NAV_DELAY=93;/* Delay the next navigation command a number of seconds or until a specified time | */
public static final int MAV_CMD_CONDITION_YAW=115;/* Reach a certain target angle. | */
public static final int MAV_CMD_DO_SET_MODE=176;/* Set system mode. | */
public static final int MAV_CMD_DO_CHANGE_SPEED=178;/* Change speed and/or throttle set points. | */
public static final int MAV_CMD_DO_SET_SERVO=183;/* Set a servo to a desired PWM value. | */
public static final int MAV_CMD_DO_SET_MISSION_CURRENT=224;/* Set the mission item with sequence number seq as the current item and emit MISSION_CURRENT (whether or not the mission number changed). | */
public static final int MAV_CMD_PREFLIGHT_CALIBRATION=241;/* Trigger calibration. | */
public static final int MAV_CMD_MISSION_START=300;/* start running a mission | */
public static final int MAV_CMD_COMPONENT_ARM_DISARM=400;/* Arms / Disarms a component | */
public static final int MAV_CMD_GET_HOME_POSITION=410;/* Request the home position from the vehicle. | */
public static final int MAV_CMD_DO_SEND_BANNER=42428;/* Reply with the version banner. | */
}
