/*
 * Represents one waypoint of a route mission in the home-relative altitude frame, with
 * autocontinue on and a default hold time of 1 second in param1. Chainable setters fill position,
 * altitude, hold time, autocontinue and a flag in param2. Equality uses only x, y and z, so two
 * points at the same place match whatever their hold time or flag.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;
import com.lantavio.mavlink.model.Point;

/**
 * 航线任务中的一个点
 */
public class msg_mission_item_sharkx_way_point extends msg_mission_item_int {

    /**
     * Hold time in seconds that both constructors put in param1.
     */
    public static final float DEFAULT_DELAY = 1f;
    /**
     * Values meant for setImitationFlag, which writes them to param2 as 0, 1 or 2.
     */
    public static final int IMITATION_FLAG_NO = 0;

    public static final int IMITATION_FLAG_START = 1;

    public static final int IMITATION_FLAG_END = 2;

    public msg_mission_item_sharkx_way_point() {
        super();
        autocontinue = 1;
        frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        command = MAV_CMD.MAV_CMD_NAV_WAYPOINT;


        // PARAM 1 : 悬停时间
        param1 = DEFAULT_DELAY;
    }

    /**
     * Same defaults as the no-argument constructor, plus the target system and component.
     */
    public msg_mission_item_sharkx_way_point(short target_system, short target_component) {
        this.target_system = target_system;
        this.target_component = target_component;
        autocontinue = 1;
        frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        command = MAV_CMD.MAV_CMD_NAV_WAYPOINT;


        // PARAM 1 : 悬停时间
        param1 = DEFAULT_DELAY;
    }

    public msg_mission_item_sharkx_way_point setPoint(Point point, float altInM) {
        // Degrees are scaled by 1e7 into ints and rounded. For example, 22.54312345 becomes
        // 225431234.5, which rounds to 225431235.
        this.x = (int) Math.round(point.getLatitude() * 1e+7);
        this.y = (int) Math.round(point.getLongitude() * 1e+7);
        this.z = altInM;
        return this;
    }

    public msg_mission_item_sharkx_way_point setDelay(float delayInSeconds) {
        this.param1 = delayInSeconds;
        return this;
    }

    /**
     * Overrides the autocontinue of 1 set by the constructors.
     */
    public msg_mission_item_sharkx_way_point setAutoContinue(short autoContinue) {
        this.autocontinue = autoContinue;
        return this;
    }

    public msg_mission_item_sharkx_way_point setImitationFlag(int flag) {
        this.param2 = flag;
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof msg_mission_item_sharkx_way_point)) return false;

        msg_mission_item_sharkx_way_point object = (msg_mission_item_sharkx_way_point) o;

        // x and y are ints, so the 1e-7 tolerance accepts only identical values there; z, a float,
        // may differ by up to 1e-7.
        if (!equals(object.x, this.x)) {
            return false;
        }
        if (!equals(object.y, this.y)) {
            return false;
        }
        if (!equals(object.z, this.z)) {
            return false;
        }
        return true;
    }

    /**
     * Both arguments widen to double, so one helper serves the int and float fields.
     */
    private boolean equals(double a, double b){
        return Math.abs(a-b)<=1E-7;
    }

    /**
     * Uses only x and y, which equals compares exactly; z is left out because equals allows it a tolerance.
     */
    @Override
    public int hashCode() {
        return 31 * x + y;
    }

}
