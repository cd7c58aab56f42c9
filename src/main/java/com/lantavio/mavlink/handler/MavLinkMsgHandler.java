/*
 * Dispatches each incoming MAVLink message by msgid. Some messages update the UAV model, most are
 * forwarded as UavAttribute events, and heartbeats and time-sync requests also send through the
 * console. Vehicle heartbeats refresh the HeartBeatHandler's last-seen time, which its timer
 * checks to detect a lost link. The handler keeps one flag of its own so that home is requested
 * once per connection. Message ids that are not listed are ignored.
 */
package com.lantavio.mavlink.handler;

import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.ardupilotmega.msg_estimate_payload_weight;
import com.IxbeNex.ardupilotmega.msg_prearm_flag;
import com.IxbeNex.common.msg_attitude;
import com.IxbeNex.common.msg_command_long;
import com.IxbeNex.common.msg_global_position_int;
import com.IxbeNex.common.msg_gps_raw_int;
import com.IxbeNex.common.msg_heartbeat;
import com.IxbeNex.common.msg_home_position;
import com.IxbeNex.common.msg_log_data;
import com.IxbeNex.common.msg_log_entry;
import com.IxbeNex.common.msg_mission_current;
import com.IxbeNex.common.msg_mission_item_reached;
import com.IxbeNex.common.msg_param_value;
import com.IxbeNex.common.msg_raw_imu;
import com.IxbeNex.common.msg_rc_channels_raw;
import com.IxbeNex.common.msg_statustext;
import com.IxbeNex.common.msg_sys_status;
import com.IxbeNex.common.msg_timesync;
import com.IxbeNex.common.msg_vibration;
import com.IxbeNex.enums.MAV_TYPE;
import com.lantavio.mavlink.MavLinkUAVConsole;
import com.lantavio.mavlink.message.msg_battery;
import com.lantavio.mavlink.model.GlobalPosition;
import com.lantavio.mavlink.model.GpsState;
import com.lantavio.mavlink.model.Parameter;
import com.lantavio.mavlink.model.PrearmFlag;
import com.lantavio.mavlink.model.UAV;
import com.lantavio.mavlink.model.UavAttribute;

/**
 * Turns the vehicle's messages into UAV state and events.
 */
public class MavLinkMsgHandler {

    /**
     * Holds the state these messages update and delivers every event.
     */
    private final UAV uav;
    private final HeartBeatHandler beatHandler;
    private final MavLinkUAVConsole console;
    /**
     * Home is asked for once per link, on the first vehicle heartbeat.
     */
    private boolean homeRequested;

    public MavLinkMsgHandler(UAV uav, HeartBeatHandler beatHandler, MavLinkUAVConsole console) {
        this.uav = uav;
        this.beatHandler = beatHandler;
        this.console = console;
    }

    public void receiveData(MAVLinkMessage msg) {
        // Any message arriving while the UAV reports disconnected clears the flag, so after a
        // reconnect the first vehicle heartbeat asks for home again.
        if (!uav.isConnected()) homeRequested = false;
        switch (msg.msgid) {
            case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT: {
                msg_heartbeat heartbeat = (msg_heartbeat) msg;
                // another ground station's heartbeat says nothing about the vehicle
                if (heartbeat.type == MAV_TYPE.MAV_TYPE_GCS) break;
                // Only heartbeats that pass the GCS check refresh the timeout, so a link carrying
                // only other ground stations still times out after five seconds.
                beatHandler.onHeartbeat();
                uav.setHeartbeat((short) msg.sysid, (short) msg.compid, heartbeat.base_mode, heartbeat.system_status, heartbeat.custom_mode);
                // The flag is set before the request, so later heartbeats on the same link do not
                // repeat it.
                if (!homeRequested && uav.isConnected()) {
                    homeRequested = true;
                    console.getHome(null);
                }
                break;
            }
            case msg_sys_status.MAVLINK_MSG_ID_SYS_STATUS:
                // Voltage is stored before the event, so a listener that reads the UAV sees the
                // new value.
                uav.setUavVoltage((msg_sys_status) msg);
                uav.sendEvent(UavAttribute.msgSysStatus, msg);
                break;
            case msg_battery.MAVLINK_MSG_ID_BATTERY:
                uav.setBattery((msg_battery) msg);
                uav.sendEvent(UavAttribute.battery, msg);
                break;
            case msg_gps_raw_int.MAVLINK_MSG_ID_GPS_RAW_INT:
                // GPS state is only forwarded as an event and is not stored on the model.
                uav.sendEvent(UavAttribute.gpsState, GpsState.create((msg_gps_raw_int) msg));
                break;
            case msg_raw_imu.MAVLINK_MSG_ID_RAW_IMU:
                // during compass calibration the vehicle reports its stage in xgyro
                if (uav.isCompassEnable()) {
                    uav.setCompass((msg_raw_imu) msg);
                    uav.sendEvent(UavAttribute.compass, msg);
                }
                break;
            case msg_attitude.MAVLINK_MSG_ID_ATTITUDE:
                uav.sendEvent(UavAttribute.attitude, msg);
                break;
            case msg_global_position_int.MAVLINK_MSG_ID_GLOBAL_POSITION_INT:
                // Position is stored first; the three events then carry the stored value and the
                // position and altitude read back from the UAV, in that order.
                uav.setGlobalPosition(GlobalPosition.create((msg_global_position_int) msg));
                uav.sendEvent(UavAttribute.globalPosition, uav.getGlobalPosition());
                uav.sendEvent(UavAttribute.position, uav.getPosition());
                uav.sendEvent(UavAttribute.altitude, uav.getAltitude());
                break;
            case msg_rc_channels_raw.MAVLINK_MSG_ID_RC_CHANNELS_RAW:
                uav.sendEvent(UavAttribute.ChannelsRaw, msg);
                break;
            case msg_mission_current.MAVLINK_MSG_ID_MISSION_CURRENT:
                // Mission-current messages are forwarded unchanged under sharkXReachedCommand.
                uav.sendEvent(UavAttribute.sharkXReachedCommand, msg);
                break;
            case msg_mission_item_reached.MAVLINK_MSG_ID_MISSION_ITEM_REACHED:
                // With getCompleteCommand returning 12, reaching item 12 raises mission_complete,
                // while reaching item 5 raises nothing.
                if (((msg_mission_item_reached) msg).seq == uav.getCompleteCommand()) {
                    uav.sendEvent(UavAttribute.mission_complete, msg);
                }
                break;
            case msg_command_long.MAVLINK_MSG_ID_COMMAND_LONG:
                uav.sendEvent(UavAttribute.msgCommandLong, msg);
                break;
            case msg_log_entry.MAVLINK_MSG_ID_LOG_ENTRY:
                uav.sendEvent(UavAttribute.msgLogList, msg);
                break;
            case msg_log_data.MAVLINK_MSG_ID_LOG_DATA:
                uav.sendEvent(UavAttribute.msgLogData, msg);
                break;
            case msg_estimate_payload_weight.MAVLINK_MSG_ID_ESTIMATE_PAYLOAD_WEIGHT:
                uav.sendEvent(UavAttribute.msgWeight, msg);
                break;
            case msg_prearm_flag.MAVLINK_MSG_ID_PREARM_FLAG:
                uav.sendEvent(UavAttribute.prearmFlag, PrearmFlag.create((msg_prearm_flag) msg));
                break;
            case msg_vibration.MAVLINK_MSG_ID_VIBRATION:
                uav.sendEvent(UavAttribute.vibration, msg);
                break;
            case msg_home_position.MAVLINK_MSG_ID_HOME_POSITION:
                uav.sendEvent(UavAttribute.homePosition, msg);
                break;
            case msg_statustext.MAVLINK_MSG_ID_STATUSTEXT:
                // The status text is kept as the error code before listeners are told.
                uav.setErrorCode((msg_statustext) msg);
                uav.sendEvent(UavAttribute.msgError, msg);
                break;
            case msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE:
                // Parameters are only stored, and no event is sent for them.
                uav.putParameter(new Parameter((msg_param_value) msg));
                break;
            case msg_timesync.MAVLINK_MSG_ID_TIMESYNC:
                // tc1 0 is the vehicle asking for our clock
                msg_timesync sync = (msg_timesync) msg;
                // The reply echoes the vehicle's ts1; a message with a nonzero tc1 is ignored.
                if (sync.tc1 == 0) console.sendTimeSync(sync.ts1);
                break;
        }
    }
}
