/*
 * Holds the latest reported state of one vehicle and republishes changes as AttrEvent items on one
 * serialized processor, from which subscribers pick attributes through filterListener. Heartbeats
 * store the ids, base mode and system status, from which isArmed and SharkXIsFlying are derived,
 * and publish a mode event only when the mapped mode differs. Connection changes publish one of
 * three connection attributes. The other setters only store their value, and sendEvent is public
 * for any other event. Parameters sit in a concurrent map keyed by name.
 */
package com.lantavio.mavlink.model;

import com.IxbeNex.common.msg_raw_imu;
import com.IxbeNex.common.msg_statustext;
import com.IxbeNex.common.msg_sys_status;
import com.lantavio.mavlink.connection.ConnectState;
import com.lantavio.mavlink.message.msg_battery;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Last known state of the connected vehicle, kept up to date by MavLinkMsgHandler. Every change is
 * also published as an AttrEvent.
 */
public class UAV {
    /**
     * Bit 128 of the heartbeat base mode; for example baseMode 209 has it set, so isArmed is true,
     * while 81 does not.
     */
    private static final int MAV_MODE_FLAG_SAFETY_ARMED = 128;
    /**
     * With EMERGENCY below, SharkXIsFlying accepts system status 4, 5 and 6 only; STANDBY (3) and
     * lower, or anything above 6, count as not flying.
     */
    private static final int MAV_STATE_ACTIVE = 4;
    private static final int MAV_STATE_EMERGENCY = 6;

    /**
     * toSerialized lets sendEvent be called from several threads without overlapping onNext calls;
     * a PublishProcessor only reaches subscribers present at emission, so a late subscriber misses
     * earlier events.
     */
    private final FlowableProcessor<AttrEvent> events = PublishProcessor.<AttrEvent>create().toSerialized();
    /**
     * Keyed by parameter name; ConcurrentHashMap rejects null keys, so a null name in
     * getParameters or putParameter throws.
     */
    private final Map<String, Parameter> parameters = new ConcurrentHashMap<>();

    /**
     * Volatile so isConnected on another thread sees the latest state; the other fields carry no
     * such guarantee.
     */
    private volatile ConnectState connectionState = ConnectState.DISCONNECTED;
    private Exception exception;
    /**
     * Stays 1 until the first heartbeat, as does compid.
     */
    private short sysid = 1;
    private short compid = 1;
    private short baseMode;
    private short systemStatus;
    private ApmModes mode = ApmModes.UNKNOWN;
    private GlobalPosition globalPosition;
    private Point position = new Point(0, 0);
    private double altitude;
    private double yaw;
    private msg_battery battery;
    private msg_sys_status uavVoltage;
    private msg_raw_imu compass;
    private boolean compassEnable;
    private msg_statustext errorCode;
    private int numSatellite;
    private float hsSpeed;
    private int completeCommand = -1;

    /**
     * Events of the given attributes only.
     */
    public Flowable<AttrEvent> filterListener(UavAttribute... attributes) {
        // The attributes are copied into a list once; with no arguments the list is empty and the
        // returned stream passes nothing.
        final List<UavAttribute> wanted = Arrays.asList(attributes);
        return events.filter(event -> wanted.contains(event.getAttribute()));
    }

    public void sendEvent(UavAttribute attribute, Object value) {
        // Emits on every call, even when the value has not changed.
        events.onNext(new AttrEvent(attribute, value));
    }

    public ConnectState getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(ConnectState state) {
        // The field is written before the event goes out, so a subscriber that calls
        // getConnectionState while handling it sees the new state.
        connectionState = state;
        switch (state) {
            case CONNECTING:
                sendEvent(UavAttribute.connectionState_connecting, state);
                break;
            case CONNECTED:
                sendEvent(UavAttribute.connectionState_connected, state);
                break;
            // DISCONNECTED and any other state besides CONNECTING and CONNECTED are published as
            // disconnected.
            default:
                sendEvent(UavAttribute.connectionState_disconnected, state);
                break;
        }
    }

    public boolean isConnected() {
        return connectionState == ConnectState.CONNECTED;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public short getSysid() {
        return sysid;
    }

    public short getCompid() {
        return compid;
    }

    public short getBaseMode() {
        return baseMode;
    }

    public ApmModes getMode() {
        return mode;
    }

    public void initMode() {
        // Publishes nothing, but because the mode is now UNKNOWN, the next heartbeat with a known
        // mode differs and is published again.
        mode = ApmModes.UNKNOWN;
    }

    /**
     * From a vehicle heartbeat. A mode change is published.
     */
    public void setHeartbeat(short sysid, short compid, short baseMode, short systemStatus, long customMode) {
        // Ids, base mode and status are overwritten on every heartbeat without any event.
        this.sysid = sysid;
        this.compid = compid;
        this.baseMode = baseMode;
        this.systemStatus = systemStatus;
        ApmModes newMode = ApmModes.getMode(customMode);
        // Only a change is published: two heartbeats with the same customMode give one mode event,
        // or none if the first one maps to the mode already held.
        if (newMode != mode) {
            mode = newMode;
            sendEvent(UavAttribute.mode, newMode);
        }
    }

    public boolean isArmed() {
        return (baseMode & MAV_MODE_FLAG_SAFETY_ARMED) != 0;
    }

    /**
     * In the air as the vehicle reports it: ArduCopter says STANDBY once landed, ACTIVE (or
     * CRITICAL/EMERGENCY on a failsafe) while flying.
     */
    public boolean SharkXIsFlying() {
        return systemStatus >= MAV_STATE_ACTIVE && systemStatus <= MAV_STATE_EMERGENCY;
    }

    public GlobalPosition getGlobalPosition() {
        return globalPosition;
    }

    public void setGlobalPosition(GlobalPosition globalPosition) {
        this.globalPosition = globalPosition;
        // Position, altitude and yaw are cached copies taken from the new GlobalPosition; no event
        // is sent here.
        this.position = globalPosition.getPoint();
        this.altitude = globalPosition.getRelativeAlt();
        this.yaw = globalPosition.getYaw();
    }

    /**
     * Forgets the last position until the vehicle sends a new one.
     */
    public void initGlobalPosition() {
        // After this, getGlobalPosition returns a zeroed object rather than the null it returns
        // before any position has been set.
        globalPosition = new GlobalPosition(0, 0, 0, 0, 0, (short) 0, (short) 0);
        position = new Point(0, 0);
        altitude = 0;
        yaw = 0;
    }

    public Point getPosition() {
        return position;
    }

    public LatLng getPositionLatLng() {
        // Builds a new LatLng from the cached point on each call.
        return new LatLng(position.getLatitude(), position.getLongitude());
    }

    /**
     * Height above home in metres.
     */
    public double getAltitude() {
        return altitude;
    }

    /**
     * Heading in degrees.
     */
    public double getYaw() {
        return yaw;
    }

    public msg_battery getBattery() {
        return battery;
    }

    public void setBattery(msg_battery battery) {
        this.battery = battery;
    }

    public msg_sys_status getUavVoltage() {
        return uavVoltage;
    }

    public void setUavVoltage(msg_sys_status uavVoltage) {
        this.uavVoltage = uavVoltage;
    }

    public msg_raw_imu getCompass() {
        return compass;
    }

    public void setCompass(msg_raw_imu compass) {
        this.compass = compass;
    }

    public boolean isCompassEnable() {
        return compassEnable;
    }

    public void setCompassEnable(boolean compassEnable) {
        this.compassEnable = compassEnable;
    }

    public msg_statustext getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(msg_statustext errorCode) {
        this.errorCode = errorCode;
    }

    public int getNumSatellite() {
        return numSatellite;
    }

    public void setNumSatellite(int numSatellite) {
        this.numSatellite = numSatellite;
    }

    public void setHsSpeed(float hsSpeed) {
        this.hsSpeed = hsSpeed;
    }

    /**
     * Seq of the uploaded mission's last waypoint, -1 without one.
     */
    public int getCompleteCommand() {
        return completeCommand;
    }

    public void setCompleteCommand(int completeCommand) {
        this.completeCommand = completeCommand;
    }

    public Parameter getParameters(String name) {
        // Null when no parameter with that name has been put.
        return parameters.get(name);
    }

    public void putParameter(Parameter parameter) {
        // A parameter with an existing name replaces the earlier one.
        parameters.put(parameter.getName(), parameter);
    }
}
