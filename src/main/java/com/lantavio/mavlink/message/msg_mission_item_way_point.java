/*
 * Builds waypoint mission items in a global frame with relative altitude, autocontinue 1 and a
 * one-second default hold in param1, then adjusts them through chained setters that return this.
 * setPoint turns degrees into the 1e7-scaled integers of the int mission item. Two waypoints count
 * as equal when their position and altitude match, whatever their other fields hold.
 */
package com.lantavio.mavlink.message;

import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;
import com.lantavio.mavlink.model.Point;

public class msg_mission_item_way_point extends msg_mission_item_int {

    /**
     * Written to param1, which MAV_CMD_NAV_WAYPOINT reads as hold time in seconds.
     */
    public static final float DEFAULT_DELAY = 1.0f;

    //航点，无镜像
    public static final int IMITATION_FLAG_NO = 0;
    //航点，镜像起始
    public static final int IMITATION_FLAG_START = 1;
    //航点，镜像终点
    public static final int IMITATION_FLAG_END = 2;

    public msg_mission_item_way_point() {
        super();
        this.autocontinue = 1;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.command = MAV_CMD.MAV_CMD_NAV_WAYPOINT;
        this.param1 = DEFAULT_DELAY;
    }

    public msg_mission_item_way_point(short target_system, short target_component) {
        super();

        this.target_system = target_system;
        this.target_component = target_component;
        this.autocontinue = 1;
        this.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
        this.command = MAV_CMD.MAV_CMD_NAV_WAYPOINT;
        this.param1 = DEFAULT_DELAY;
    }

    public msg_mission_item_way_point setPoint(Point p, float alt) {
        // Degrees are scaled to 1e7 integers. For 22.54321234, 225432123.4 rounds to 225432123.
        this.x = (int) Math.round(p.getLatitude() * 1.0e7);
        this.y = (int) Math.round(p.getLongitude() * 1.0e7);
        this.z = alt;
        // Resets autocontinue to 1, so a setAutoContinue call made before setPoint is lost; call
        // it afterwards.
        this.autocontinue = 1;
        return this;
    }

    public msg_mission_item_way_point setDelay(float delay) {
        this.param1 = delay;
        return this;
    }

    public msg_mission_item_way_point setAutoContinue(short autoContinue) {
        this.autocontinue = autoContinue;
        return this;
    }

    /**
     * Stores one of the IMITATION_FLAG values in param2; any int is accepted without checking.
     */
    public msg_mission_item_way_point setImitationFlag(int flag) {
        this.param2 = flag;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof msg_mission_item_way_point)) return false;
        msg_mission_item_way_point that = (msg_mission_item_way_point) o;
        // True only when x, y and z all match. x and y are ints, so the 1e-7 tolerance makes their
        // test exact, while z, a float, may differ by up to 1e-7.
        return !(!equals(that.x,this.x) || !equals(that.y,this.y) || !equals(that.z,this.z));
    }

    @Override
    public int hashCode() {
        // z is left out because equals compares it with a tolerance.
        return 31 * x + y;
    }

    /**
     * Widening to double lets one helper serve both the int coordinates and the float altitude.
     */
    private boolean equals(double a, double b){
        return Math.abs(a - b) <= 0.0000001;
    }
}
