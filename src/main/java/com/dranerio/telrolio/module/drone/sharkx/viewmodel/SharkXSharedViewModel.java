/*
 * Holds live state for the drone screens: command flags, mode, mission limits, battery, positions,
 * map and display settings, camera and error data. All forty-one fields are public
 * MutableLiveData, so any holder can observe or write them. Each method writes one value to one
 * field, except refreshUIMission, which picks a flag by index. The constructor seeds sixteen
 * fields, and the rest hold no value until first set.
 */
package com.dranerio.telrolio.module.drone.sharkx.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.dranerio.telrolio.module.drone.bean.LocationBean;
import com.dranerio.telrolio.module.drone.bean.PositionBean;
import com.dranerio.telrolio.module.drone.bean.SharkXAbnormal;
import com.dranerio.telrolio.module.drone.bean.SharkXBatteryBean;
import com.dranerio.telrolio.module.drone.bean.SharkXSelectPoint;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.sharkx.enumState.SharkXNavState;
import com.dranerio.telrolio.module.drone.sharkx.global.SharkXConst;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.List;
import java.util.Map;

public class SharkXSharedViewModel extends ViewModel {
  /**
   * In this class the seven flags from isConnect to takeOffState are written only by
   * refreshUIMission, by index 0 to 6, and none is seeded.
   */
  public MutableLiveData<Boolean> isConnect = new MutableLiveData<>();
  public MutableLiveData<Boolean> missionState = new MutableLiveData<>();
  public MutableLiveData<Boolean> tankState = new MutableLiveData<>();
  public MutableLiveData<Boolean> rtlState = new MutableLiveData<>();
  public MutableLiveData<Boolean> landState = new MutableLiveData<>();
  public MutableLiveData<Boolean> hoverState = new MutableLiveData<>();
  public MutableLiveData<Boolean> takeOffState = new MutableLiveData<>();
  public MutableLiveData<Boolean> currentPageSetting = new MutableLiveData<>();
  public MutableLiveData<Boolean> isModifyRoutes = new MutableLiveData<>();
  public MutableLiveData<String> sharkxMode = new MutableLiveData<>();
  public MutableLiveData<Boolean> throwAuto = new MutableLiveData<>();
  /**
   * fenceRadius and missionHeight hold no value until changeFenceRadius or changeMissionHeight
   * first runs, so earlier observers receive nothing until then.
   */
  public MutableLiveData<Float> fenceRadius = new MutableLiveData<>();
  public MutableLiveData<Float> missionHeight = new MutableLiveData<>();
  public MutableLiveData<SharkXBatteryBean> sharkXBattery = new MutableLiveData<>();
  /**
   * Holds a Boolean flag, not a bean, and is seeded false by the constructor.
   */
  public MutableLiveData<Boolean> sharkXWeightBean = new MutableLiveData<>();
  public MutableLiveData<String> sharkXSerialNum = new MutableLiveData<>();
  public MutableLiveData<SharkXSelectPoint> isSelectedPoint = new MutableLiveData<>();
  /**
   * Seeded through postValue, so it reads null right after construction until the main thread runs
   * the queued update.
   */
  public MutableLiveData<SharkXNavState> sharkXState = new MutableLiveData<>();
  /**
   * loadErrorData stores the caller's map by reference, so later edits to that map reach observers
   * only on another set call.
   */
  public MutableLiveData<Map<String, List<SharkXAbnormal.ErrorContentBean>>> errorCodeDataMap = new MutableLiveData<>();
  public MutableLiveData<LatLng> location = new MutableLiveData<>();
  /**
   * homePosition and uavPosition start equal, built from the same fixed coordinates in the
   * constructor.
   */
  public MutableLiveData<PositionBean> homePosition = new MutableLiveData<>();
  public MutableLiveData<PositionBean> uavPosition = new MutableLiveData<>();
  public MutableLiveData<PositionBean> signPosition = new MutableLiveData<>();
  public MutableLiveData<LocationBean> moveLocation = new MutableLiveData<>();
  public MutableLiveData<Integer> mapViewStyle = new MutableLiveData<>();
  public MutableLiveData<Boolean> flipStatus = new MutableLiveData<>();
  public MutableLiveData<Boolean> voyageEstimation = new MutableLiveData<>();
  public MutableLiveData<Boolean> attitudeIndicator = new MutableLiveData<>();
  public MutableLiveData<Boolean> vibration = new MutableLiveData<>();
  public MutableLiveData<Integer> apmModes = new MutableLiveData<>();
  public MutableLiveData<Boolean> oneTouchTakeoff = new MutableLiveData<>();
  public MutableLiveData<MyPoints> strokePoint=new MutableLiveData<>();
  public MutableLiveData<Boolean> missionUpload=new MutableLiveData<>();
  public MutableLiveData<Boolean> estimated=new MutableLiveData<>();
  public MutableLiveData<Boolean> display=new MutableLiveData<>();
  public MutableLiveData<Integer> cameraStatus=new MutableLiveData<>();
  public MutableLiveData<String> newestImage=new MutableLiveData<>();
  public MutableLiveData<Boolean> finish=new MutableLiveData<>();
  public MutableLiveData<Boolean> showBattery=new MutableLiveData<>();
  public MutableLiveData<String> imuStatusText=new MutableLiveData<>();
  public MutableLiveData<Boolean> gpsAbnormalStatus=new MutableLiveData<>();

  /**
   * Reads three settings from TelrolioApp.pref, so that static must be set before the first
   * instance is made.
   */
  public SharkXSharedViewModel() {
    changeModifyRoutes(false);
    setSharkXWeightBean(false);
    setFlipStatus(false);
    setVoyageEstimation(false);
    // This is the only seed made with postValue; the other fifteen use setValue, which LiveData
    // allows only on the main thread, so the constructor must run there.
    changeSharkXState(SharkXNavState.NAV_CONNECT_FAIL);
    setHomePosition(new PositionBean(-33.8753548,  151.1777043, 0.0, 0.0F, true));
    setUavPosition(new PositionBean(-33.8753548,  151.1777043, 0.0, 0.0F, true));
    // Seeding from stored preferences makes these three flags match the saved values from the
    // start instead of staying unset.
    setAttitudeIndicator(TelrolioApp.pref.getAttitudeIndicator());
    setVibration(TelrolioApp.pref.getVibrationValue());
    setShowBattery(TelrolioApp.pref.getBatteryVoltage());
    setApmModes(SharkXConst.APM_MODES_POST_HOLD);
    setOneTouchTakeoff(false);
    setEstimated(false);
    setDisplay(false);
    setGpsAbnormalStatus(false);
    setCameraStatus(1);
  }

  /**
   * Like every setter here except changeSharkXState, this uses setValue, so call it on the main
   * thread; observers are notified even when the value is unchanged.
   */
  public void changeSharkXMode(String mode) {
    this.sharkxMode.setValue(mode);
  }

  public void changeSelectedPoint(SharkXSelectPoint isSelectedPoint) {
    this.isSelectedPoint.setValue(isSelectedPoint);
  }

  /**
   * postValue lets any thread update the state; if several posts arrive before the main thread
   * runs, observers see only the last.
   */
  public void changeSharkXState(SharkXNavState state) {
    this.sharkXState.postValue(state);
  }

  public void changSharkXSerialNum(String sn) {
    this.sharkXSerialNum.setValue(sn);
  }

  public void changAutoThrow(boolean isAuto) {
    this.throwAuto.setValue(isAuto);
  }

  public void loadErrorData(Map<String, List<SharkXAbnormal.ErrorContentBean>> errorDataMap) {
    errorCodeDataMap.setValue(errorDataMap);
  }

  public void setSharkXWeightBean(Boolean isWeightBean) {
    sharkXWeightBean.setValue(isWeightBean);
  }

  public void changeModifyRoutes(boolean isModifyRoutes) {
    this.isModifyRoutes.setValue(isModifyRoutes);
  }

  public void setSharkXBattery(SharkXBatteryBean sharkXBattery) {
    this.sharkXBattery.setValue(sharkXBattery);
  }

  public void changeFenceRadius(float fenceRadius) {
    this.fenceRadius.setValue(fenceRadius);
  }

  public void changeMissionHeight(float missionHeight) {
    this.missionHeight.setValue(missionHeight);
  }

  public void setSharkXLocation(LatLng location) {
    this.location.setValue(location);
  }

  /**
   * Picks a flag by index: 0 isConnect, 1 missionState, 2 tankState, 3 rtlState, 4 landState, 5
   * hoverState, 6 takeOffState. For example, refreshUIMission(3, true) sets rtlState to true and
   * leaves the other six as they are; an index outside 0 to 6 changes nothing.
   */
  public void refreshUIMission(int model, boolean isSelect) {
    if (model == 0) {
      isConnect.setValue(isSelect);
    } else if (model == 1) {
      missionState.setValue(isSelect);
    } else if (model == 2) {
      tankState.setValue(isSelect);
    } else if (model == 3) {
      rtlState.setValue(isSelect);
    } else if (model == 4) {
      landState.setValue(isSelect);
    } else if (model == 5) {
      hoverState.setValue(isSelect);
    } else if (model == 6) {
      takeOffState.setValue(isSelect);
    }
  }

  /**
   * currentPageSetting starts with no value, not false, until this is first called.
   */
  public void comeSettingPage(boolean isSettingPage) {
    currentPageSetting.setValue(isSettingPage);
  }

  public void setHomePosition(PositionBean homePosition) {
    this.homePosition.setValue(homePosition);
  }

  public void setUavPosition(PositionBean uavPosition) {
    this.uavPosition.setValue(uavPosition);
  }

  /**
   * Unlike homePosition and uavPosition, signPosition is not seeded and stays null until set here.
   */
  public void setSignPosition(PositionBean signPosition) {
    this.signPosition.setValue(signPosition);
  }

  public void setMoveLocation(LocationBean moveLocation) {
    this.moveLocation.setValue(moveLocation);
  }

  /**
   * Takes any int style code without a check; the constructor sets no style.
   */
  public void setMapViewStyle(int mapViewStyle) {
    this.mapViewStyle.setValue(mapViewStyle);
  }

  public void setFlipStatus(boolean flipStatus) {
    this.flipStatus.setValue(flipStatus);
  }

  public void setVoyageEstimation(boolean voyageEstimation) {
    this.voyageEstimation.setValue(voyageEstimation);
  }

  public void setAttitudeIndicator(boolean attitudeIndicator) {
    this.attitudeIndicator.setValue(attitudeIndicator);
  }

  public void setVibration(boolean vibration) {
    this.vibration.setValue(vibration);
  }

  /**
   * The value goes to showBattery, which the constructor seeds from the stored battery-voltage
   * preference.
   */
  public void setShowBattery(boolean batteryVoltage) {
    this.showBattery.setValue(batteryVoltage);
  }

  /**
   * Seeded with SharkXConst.APM_MODES_POST_HOLD; the parameter is a boxed Integer, so null can be
   * stored.
   */
  public void setApmModes(Integer apmModes) {
    this.apmModes.setValue(apmModes);
  }

  public void setOneTouchTakeoff(boolean oneTouchTakeoff) {
    this.oneTouchTakeoff.setValue(oneTouchTakeoff);
  }

  /**
   * strokePoint holds no value until this first runs.
   */
  public void setStrokePoint(MyPoints myPoints){
    this.strokePoint.setValue(myPoints);
  }

  public void setMissionUpload(boolean missionUpload) {
    this.missionUpload.setValue(missionUpload);
  }

  public void setEstimated(boolean estimated) {
    this.estimated.setValue(estimated);
  }

  public void setDisplay(boolean display) {
    this.display.setValue(display);
  }

  /**
   * Stores the path string as given; nothing here checks that it names an existing file.
   */
  public void setNewestImage(String newestImagePath) {
    this.newestImage.setValue(newestImagePath);
  }

  /**
   * The constructor seeds 1, and any other int is stored without a range check.
   */
  public void setCameraStatus(int cameraStatus) {
    this.cameraStatus.setValue(cameraStatus);
  }

  /**
   * finish has no seed, so an observer added later receives the last value set here, not a
   * default.
   */
  public void setFinish(boolean isFinish) {
    this.finish.setValue(isFinish);
  }

  public void setImuStatusText(String imuStatusText) {
    this.imuStatusText.setValue(imuStatusText);
  }

  /**
   * Seeded false by the constructor, so observers see false before any other value is set.
   */
  public void setGpsAbnormalStatus(boolean gpsAbnormalStatus) {
    this.gpsAbnormalStatus.setValue(gpsAbnormalStatus);
  }
}
