/*
 * Builds the fixed mission for flying to one target point: home, takeoff and speed items, camera
 * up, the target waypoint, an optional descent waypoint, and camera down. Items are numbered
 * afterwards so seq matches list order.
 */
package com.dranerio.telrolio.module.drone.task;

import android.util.Log;

import com.IxbeNex.common.msg_mission_item_int;
import com.lantavio.mavlink.message.msg_mission_item_camera;
import com.lantavio.mavlink.message.msg_mission_item_home;
import com.lantavio.mavlink.message.msg_mission_item_speed;
import com.lantavio.mavlink.message.msg_mission_item_takeoff;
import com.lantavio.mavlink.message.msg_mission_item_way_point;
import com.lantavio.mavlink.model.Point;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.LinkedList;
import java.util.List;

public class CastMission {
    List<msg_mission_item_int> items;

    public CastMission(Point point){
        items = new LinkedList<>();
        items.add(new msg_mission_item_home());
        items.add(new msg_mission_item_takeoff(TelrolioApp.pref.getFlightAltitude()));
        items.add(new msg_mission_item_speed().setSpeed(5F));

        items.add(new msg_mission_item_camera().setCameraUp());
        items.add(new msg_mission_item_way_point().setPoint(point, TelrolioApp.pref.getFlightAltitude()));
        // 返航高度低于飞行高度时，先在目标点下降到返航高度
        if (TelrolioApp.pref.getReturnAltitude() < TelrolioApp.pref.getFlightAltitude()){
            items.add(new msg_mission_item_way_point().setPoint(point, TelrolioApp.pref.getReturnAltitude()));
        }
        items.add(new msg_mission_item_camera().setCameraDown());

        Log.i("xxasdasdasdsa","任务高度:"+TelrolioApp.pref.getFlightAltitude()
                +"任务速度: "+5+"  返航高度="+TelrolioApp.pref.getReturnAltitude());

        // seq is set after all adds because the list length depends on the optional waypoint.
        for (int index = 0;index < items.size();index++){
            items.get(index).seq = index;
        }
    }
    public List<msg_mission_item_int> getItems(){
        return items;
    }

}
