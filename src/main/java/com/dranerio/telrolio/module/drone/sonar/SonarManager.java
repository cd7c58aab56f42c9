/*
 * Wraps one SonarMethod instance from the sonar library. Its constructor applies the stored sonar
 * preferences, and the remaining methods mostly forward to that instance. getInstance returns one
 * shared instance, created by the holder class the first time getInstance is called.
 */
package com.dranerio.telrolio.module.drone.sonar;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.other.TelrolioApp;
import com.quarolix.lwsonarlib.SonarMethod;

public class SonarManager {
	private SonarMethod mSonarMethod;

	private static class SonarManagerHolder {
		/**
		 * JVM class initialization runs once, on first access to the holder, so every getInstance
		 * call returns this same object.
		 */
		private final static  SonarManager INSTANCE = new SonarManager();
	}

	public static final SonarManager getInstance() {
		return SonarManagerHolder.INSTANCE;
	}

	public SonarManager() {
		mSonarMethod = new SonarMethod();
		// Preferences are applied immediately, so the wrapped library starts with the saved
		// filter, view, unit, sensitivity and alarm settings.
		init();
	}

	public void init() {
		mSonarMethod.isDebugMsg(true); //打印声呐库日志  true
		//声呐库初始化
		mSonarMethod.setFilterSmallFish(TelrolioApp.pref.getSonarFilterSamllFish()); //过滤小鱼
		mSonarMethod.setDetailView(TelrolioApp.pref.getSoanrModelView()); //视图模式
		mSonarMethod.showFishSymbo(TelrolioApp.pref.getSonarShowFish()); //显示鱼标
		mSonarMethod.setTemperatureUnitType(TelrolioApp.pref.getSonarUnitTemperature());//温度单位; 0:摄氏度  1:华氏度
		mSonarMethod.setPowerMode(TelrolioApp.pref.getSoanrModelView());					   //true 节能模式   false 普通模式
		mSonarMethod.setDeptUnitType(TelrolioApp.pref.getSonarUnitDept());						   //深度单位 米      Meters       英尺     Feet
		mSonarMethod.setSensitivity(TelrolioApp.pref.getSonarSensitivity()); //灵敏度
		// Any nonzero stored alarm value turns the alarm on.
		mSonarMethod.setFishAlarm(TelrolioApp.pref.getSonarAlarm() != 0); //是否开启报警功能
		mSonarMethod.setFishAlarmSoundID(R.raw.sound); //设置报警音
	}

	//初始化声呐库运行环境
	public void setSonarRuntimeEnv(int deviceType, String className, String pckName) {
		mSonarMethod.initSonarRuntimeEnv(deviceType, className, pckName);
	}

	public void setRiverImage(ImageView river, int viewWidth) {
		mSonarMethod.setRiverImage(river, viewWidth);
	}

	public void setFishLayout(RelativeLayout view) {
		mSonarMethod.setFishLayout(view);
	}

	public void setSonarView(ImageView image) {
		mSonarMethod.setSonarView(image);
	}

	public void setSceneLayout(RelativeLayout layout) {
		mSonarMethod.setSceneLayout(layout);
	}

	public void setFishImage(Drawable bigFish, Drawable fish, Drawable smallFish) {
		mSonarMethod.setFishImage(bigFish, fish, smallFish);
	}

	public void setDetailView(boolean isTrue) {
		mSonarMethod.setDetailView(isTrue);
	}

	public void setFishAlarm(boolean isTrue) {
		mSonarMethod.setFishAlarm(isTrue);
	}

	public void setFilterSmallFish(boolean isTrue) {
		mSonarMethod.setFilterSmallFish(isTrue);
	}

	public void setPowerMode(boolean isTrue) {
		mSonarMethod.setPowerMode(isTrue);
	}

	public void setDeptUnitType(int deptUnitType) {
		mSonarMethod.setDeptUnitType(deptUnitType);
	}

	public void setTemperatureUnitType(int temperatureUnitType) {
		mSonarMethod.setTemperatureUnitType(temperatureUnitType);
	}

	//设置Wifi模式
	public void setWifiMode(boolean isSta, String ssid) {
		// Mode 1 passes null for both the network name and the password. Mode 0 passes the given
		// ssid and a fixed password.
		if (isSta) {
			mSonarMethod.setWifiMode(1, null, null);
		} else {
			mSonarMethod.setWifiMode(0, ssid, "12345678");
		}
	}

	//获取声呐库版本号
	public String getSonarVersion() {
		return mSonarMethod.getSonarVersion();
	}

	//结束鱼群显示
	public void endSonarData() {
		mSonarMethod.endSonarData();
	}

	//设置河景图最大高度
	public void setRiverViewMaxHeight(float height) {
		mSonarMethod.setRiverViewMaxHeight(height);
	}

	//设置灵敏度
	public void setSensitivity(int number) {
		mSonarMethod.setSensitivity(number);
	}

	//设置显示鱼标
	public void showFishSymbol(boolean isShow) {
		mSonarMethod.showFishSymbo(isShow);
	}

	//清理simulate鱼群
	public void clearSimulateImage() {
		mSonarMethod.clearSimulateImage();
	}

	public void clearRiverImage() {
		mSonarMethod.clearRiverImage();
	}

	//结束simulate鱼群显示
	public void endSimulateData() {
		mSonarMethod.endSimulateData();
	}

	public SonarMethod getSonarMethod() {
		// Calls made on the returned object change the same instance that this manager forwards
		// to.
		return mSonarMethod;
	}
}
