/*
 * Shared LiveData holders for the CatchX screens: map state, marker and panel visibility, live
 * boat data and the fishing detector and record managers. Observers subscribe to the public
 * fields, and writers use the setters. The constructor seeds six of the values. All other fields
 * stay empty, so observers get no callback until something sets them. Every setter except
 * setHomeStatus uses setValue, which must be called on the main thread.
 */
package com.dranerio.telrolio.module.drone.catchx.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rentevex.fishing.detector.external.FishingDetectorManager;
import com.rentevex.fishing.detector.external.FishingRecordManager;
import com.brinoro.bean.UavCatchx;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dranerio.telrolio.module.drone.bean.PositionBean;
import com.dranerio.telrolio.other.TelrolioApp;

public class CatchXSharedViewModel extends ViewModel {
    /**
     * Starts false in the constructor.
     */
    public MutableLiveData<Boolean> circleStatus = new MutableLiveData<>();
    /**
     * Has no initial value, so nothing is delivered until setFdManagerStatus runs.
     */
    public MutableLiveData<Boolean> fdManagerStatus = new MutableLiveData<>();
    //当前所在位置
    public MutableLiveData<PositionBean> signPosition = new MutableLiveData<>();
    //地图显示类型地形，卫星，3D
    public MutableLiveData<Integer> mapViewStyle = new MutableLiveData<>();
    //Home点Marker图标显示状态
    public MutableLiveData<Boolean> homeStatus = new MutableLiveData<>();
    //无人船Marker图标显示状态
    public MutableLiveData<Boolean> uavStatus = new MutableLiveData<>();
    //地图加载完毕
    public MutableLiveData<Boolean> mapStatus = new MutableLiveData<>();

    /**
     * Starts false in the constructor.
     */
    public MutableLiveData<Boolean> mapInit = new MutableLiveData<>();
    //设置界面显示状态
    public MutableLiveData<Boolean> settingFragmentStatus = new MutableLiveData<>();
    //无人船数据
    public MutableLiveData<UavCatchx> uavData = new MutableLiveData<>();
    //标注点位编号
    public MutableLiveData<Boolean> showPoint = new MutableLiveData<>();
    //声纳显示状态
    public MutableLiveData<Boolean> sonarWindowStatus = new MutableLiveData<>();
    //地图manager
    public MutableLiveData<MapboxMap> mapbox = new MutableLiveData<>();
    //地形显示状态
    public MutableLiveData<Boolean> reliefStatus = new MutableLiveData<>();

    /**
     * Shares a single detector manager instance between observers. It stays null until
     * setFishingDetectorManager runs.
     */
    public MutableLiveData<FishingDetectorManager> fishingDetectorManager =
            new MutableLiveData<>();

    public MutableLiveData<FishingRecordManager> fishingRecordManager = new MutableLiveData<>();

    //管理面板显示状态
    public MutableLiveData<Boolean> pointManagerStatus = new MutableLiveData<>();

    /**
     * Null until setLocation runs.
     */
    public MutableLiveData<LatLng> location = new MutableLiveData<>();

    public MutableLiveData<Boolean> loadStyleStatus = new MutableLiveData<>();

    public MutableLiveData<Boolean> changeHomeStatus = new MutableLiveData<>();

    /**
     * Starts at 1 in the constructor.
     */
    public MutableLiveData<Integer> missionStatus = new MutableLiveData<>();

    /**
     * Calls setValue, so the ViewModel has to be created on the main thread. The sonar switch is
     * read from preferences only once, here, so a later change to that preference reaches
     * observers only through setSonarWindowStatus.
     */
    public CatchXSharedViewModel() {
        setMapInit(false);
        setShowPoint(false);
        //初始化页面可见/不可见 状态
        //默认是否显示声纳
        setSonarWindowStatus(TelrolioApp.pref.getSonarSwitch());
        //默认地形不显示
        setReliefStatus(false);
        setCircleStatus(false);
        setMissionStatus(1);
    }


    public void setFdManagerStatus(boolean fdManagerStatus) {
        this.fdManagerStatus.setValue(fdManagerStatus);
    }

    public void setSignPosition(PositionBean signPosition) {
        this.signPosition.setValue(signPosition);
    }

    public void setMapViewStyle(int mapViewStyle) {
        this.mapViewStyle.setValue(mapViewStyle);
    }

    /**
     * postValue can be called from any thread and is applied later on the main thread. If it is
     * posted twice before the main thread runs, only the second value is delivered.
     */
    public void setHomeStatus(boolean homeStatus) {
        this.homeStatus.postValue(homeStatus);
    }

    public void setUavStatus(boolean uavStatus) {
        this.uavStatus.setValue(uavStatus);
    }

    public void setMapStatus(boolean mapStatus) {
        this.mapStatus.setValue(mapStatus);
    }

    public void setSettingFragmentStatus(boolean settingFragmentStatus) {
        this.settingFragmentStatus.setValue(settingFragmentStatus);
    }

    public void setCircleStatus(boolean circleStatus) {
        this.circleStatus.setValue(circleStatus);
    }

    public void setMapInit(boolean mapInit) {
        this.mapInit.setValue(mapInit);
    }

    public void setUavData(UavCatchx uavData) {
        this.uavData.setValue(uavData);
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint.setValue(showPoint);
    }

    public void setSonarWindowStatus(boolean sonarWindowStatus) {
        this.sonarWindowStatus.setValue(sonarWindowStatus);

    }

    public void setMapbox(MapboxMap mapbox) {
        this.mapbox.setValue(mapbox);
    }

    public void setReliefStatus(boolean reliefStatus) {
        this.reliefStatus.setValue(reliefStatus);
    }

    public void setFishingDetectorManager(FishingDetectorManager fishingDetectorManager) {
        this.fishingDetectorManager.setValue(fishingDetectorManager);
    }


    public void setFishingRecordManager(FishingRecordManager fishingRecordManager) {
        this.fishingRecordManager.setValue(fishingRecordManager);
    }

    public void setPointManagerStatus(boolean pointManagerStatus) {
        this.pointManagerStatus.setValue(pointManagerStatus);
    }

    public void setLocation(LatLng location) {
        this.location.setValue(location);
    }

    public void setLoadStyleStatus(boolean loadStyleStatus) {
        this.loadStyleStatus.setValue(loadStyleStatus);
    }

    public void setChangeHomeStatus(boolean changeHomeStatus) {
        this.changeHomeStatus.setValue(changeHomeStatus);
    }

    /**
     * Takes a boxed Integer, so unlike the boolean setters it can store null.
     */
    public void setMissionStatus(Integer missionStatus) {
        this.missionStatus.setValue(missionStatus);
    }
}
