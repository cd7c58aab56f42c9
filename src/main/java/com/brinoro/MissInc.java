/*
 * Declares the operations a mission mode must provide: building mission items and reading them by
 * index or as a list, uploading and running the mission, pausing, stopping and return, reacting to
 * reached waypoints and completion, map clicks, touches and layers, and creating sonar points.
 * createManualSonarPoint has two overloads, one taking an extra type. Define keeps the instance in
 * use in its missins field, which is null until assigned. The interface fixes no call order.
 */
package com.brinoro;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.valdaRio.common.msg_mission_item_int;
import com.brinoro.enumState.WORKTYPE;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.dranerio.telrolio.module.drone.db.domodle.SonarPoint;

import java.util.ArrayList;
import java.util.List;

public interface MissInc {
	public boolean canrun();

	public boolean runMiss(Context context);

	public boolean createMission();

	public boolean sendMissionCount();

	public int getPointSize();
	public msg_mission_item_int getwpItem(int index); 

	public void continueMiss();

	public void stopMiss();

	public void rtl();

	public void clearMission();

	public void release();

	public void reachedWP(int seq);

	public boolean onTouch(MotionEvent event);

	public void missionComplete();

	public void dismissDelete();

	public boolean regionRun();

	public WORKTYPE getType();

	public int onMapClick(LatLng point);

	public void onMapLongClick(LatLng clcLatLng);

	public void initSwtichMapPoint();

	public void hidePoint(Activity activity, boolean b);

	public void updateMapLayer();

	public boolean createSonarPoint(List<SonarPoint> mSonarpoints,
			SonarPoint point);
	public  void createManualSonarPoint(List<SonarPoint> mSonarpoints,SonarPoint point, int type) ;

	public void delALLPointSpace();

	public ArrayList<msg_mission_item_int> getwplist();

	public void createManualSonarPoint(List<SonarPoint> mSonarpoints,
			SonarPoint point);

	public int getwpsize();
	void showLayer(boolean show);
}
