/*
 * Holds the sonar screen's observable state so views and fragments can share it. Each setter
 * pushes one value into its own LiveData with setValue, and observers of that field react; no
 * setter reads or combines another field. The constructor seeds a hidden sensitivity flag, a false
 * draw status and a true sonar mode before any observer attaches.
 */
package com.dranerio.telrolio.module.drone.sonarx.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.rentevex.fishing.detector.external.FishingDetectorGpsData;
import com.brinoro.enumState.MAPSHOWSTATU;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.module.luramate.SingleLiveData;

public class SonarXViewModel extends BaseViewModel {
    /**
     * Data-binding flag read by the layout; it starts false and has no setter here, so callers
     * change it through set directly.
     */
    public final ObservableBoolean sensitivityVisible;

    public SingleLiveData<MAPSHOWSTATU> mapshowState = new SingleLiveData<>();
    //开始记录L声纳
    public SingleLiveData<Boolean> recordSonar = new SingleLiveData<>();
    //是否显示声纳L
    public SingleLiveData<Boolean> sonarShowL = new SingleLiveData<>();
    //是否显示声纳x
    public MutableLiveData<Boolean> sonarShowB = new MutableLiveData<>();
    //连接声纳L设备
    public SingleLiveData<Boolean> sonarL = new SingleLiveData<>();
    //连接声纳x设备
    public MutableLiveData<Boolean> sonarB = new SingleLiveData<>();
    //是否正常连接声纳
    public MutableLiveData<Boolean> sonarConnectState = new MutableLiveData<>();
    //断开声纳进行B模式连接的标识
    public MutableLiveData<Boolean> sonarConnectBySwitchMode = new MutableLiveData<>();

    /**
     * Written only by setSonarXState.
     */
    public SingleLiveData<Boolean> sonarxConnectState = new SingleLiveData<>();

    //声纳设置
    public MutableLiveData<Boolean> sonarModeSetting=new MutableLiveData<>();
    //map最外层地图是否已经加载好
    public MutableLiveData<Boolean> mapReady = new MutableLiveData<>();

    /**
     * Starts false from the constructor and is changed only through setSonarDrawStatus.
     */
    public MutableLiveData<Boolean> sonarDrawStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> fishFilter = new MutableLiveData<>();
    //是否为L 声纳
    public MutableLiveData<Boolean> sonarMode = new MutableLiveData<>();
    /**
     * Latest position fix passed in through setGpsData; null until the first call.
     */
    public MutableLiveData<FishingDetectorGpsData> mGpsData = new MutableLiveData<>();
    public SonarXViewModel() {
        this.sensitivityVisible = new ObservableBoolean();
        sensitivityVisible.set(false);
        setSonarDrawStatus(false);
        // Seeds true, so an observer attaching later receives true as its first value until
        // setSonarMode changes it.
        setSonarMode(true);
    }

    //设置声纳连接成功，失败
    public void setSonarXState(boolean enable) {
        // Must be called on the main thread, as LiveData.setValue requires; the same holds for
        // every setter in this class.
        sonarxConnectState.setValue(enable);
    }

    //切换主窗口
    public void loadMapShowType(MAPSHOWSTATU mapShowType) {
        mapshowState.setValue(mapShowType);
    }

    public void setSonarShowL(boolean enable) {
        sonarShowL.setValue(enable);
    }

    public void setSonarShowB(boolean enable) {
        sonarShowB.setValue(enable);
    }

    //展示声纳L
    public void connectSonarL(boolean enable) {
        sonarL.setValue(enable);
    }

    //展示声纳x
    public void connectSonarX(boolean enable) {
        // sonarB is typed as MutableLiveData but created as a SingleLiveData, so that
        // SingleLiveData object receives this call.
        sonarB.setValue(enable);
    }
    //正常声纳连接成功
    public void connectSonarState(boolean enable) {
        sonarConnectState.setValue(enable);
    }
    //切换声纳两种模式，进行连接
    public void setSonarConnectBySwitchMode(boolean enable){
        sonarConnectBySwitchMode.setValue(enable);
    }
    //开始记录声纳数据
    public void setRecordSonar(boolean enable) {
        recordSonar.setValue(enable);
    }

    //是否不可点击
    public void setSonarModeSetting(boolean enable) {
        sonarModeSetting.setValue(enable);
    }

    public void setSonarDrawStatus(boolean enable){
        sonarDrawStatus.setValue(enable);
    }
    public void setFishFilter(boolean enable){
        fishFilter.setValue(enable);
    }
    //传递经纬度数据
    public void setGpsData(FishingDetectorGpsData data){
        mGpsData.setValue(data);
    }
    //是否为L 声纳
    public void setSonarMode(boolean enable){
        sonarMode.setValue(enable);
    }
}
