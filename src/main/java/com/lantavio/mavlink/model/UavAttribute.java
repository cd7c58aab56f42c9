package com.lantavio.mavlink.model;

/**
 * What changed on the UAV; the event value is the message or state named in the comment.
 */
public enum UavAttribute {
    connectionState_connecting,
    connectionState_connected,
    connectionState_disconnected,
    /** ApmModes */
    mode,
    /** msg_sys_status */
    msgSysStatus,
    /** msg_battery */
    battery,
    /** GpsState */
    gpsState,
    /** msg_raw_imu, only while compass calibration is on */
    compass,
    /** msg_attitude */
    attitude,
    /** GlobalPosition */
    globalPosition,
    /** Point */
    position,
    /** relative altitude in metres */
    altitude,
    /** msg_rc_channels_raw */
    ChannelsRaw,
    /** msg_mission_current */
    sharkXReachedCommand,
    /** msg_mission_item_reached of the mission's last waypoint */
    mission_complete,
    /** sent by the app when the arrival wait runs out */
    misson_Arrive_timeout,
    /** msg_command_long sent by the vehicle */
    msgCommandLong,
    /** msg_log_entry */
    msgLogList,
    /** msg_log_data */
    msgLogData,
    /** msg_estimate_payload_weight */
    msgWeight,
    /** PrearmFlag */
    prearmFlag,
    /** msg_vibration */
    vibration,
    /** msg_home_position */
    homePosition,
    /** msg_statustext */
    msgError
}
