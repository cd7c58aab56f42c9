/*
 * Holds sonar screen state in LiveData fields that data-bound layouts and fragments observe, and
 * forwards several settings to the SonarManager singleton. The telemetry setters (connection,
 * temperature, battery, depth, scale) use postValue, so they can be called from any thread. The
 * setting setters use setValue, so they must run on the main thread. setSonarMode, setAlarmMode,
 * setFishFilter and setFishAlarm all drive SonarManager.setFishAlarm, so whichever of them is
 * called last decides the alarm state.
 */
package com.dranerio.telrolio.module.drone.sonar.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranerio.telrolio.module.drone.sonar.SonarManager;

public class SonarViewModel extends ViewModel {

    public MutableLiveData<Boolean> connectStatus = new MutableLiveData<>();

    public MutableLiveData<Integer> temperature = new MutableLiveData<>();

    public MutableLiveData<Integer> battery = new MutableLiveData<>();

    public MutableLiveData<Float> depth = new MutableLiveData<>();

    public MutableLiveData<Float> scale = new MutableLiveData<>();

    public MutableLiveData<Boolean> fullWindow = new MutableLiveData<>();

    public MutableLiveData<Boolean> simulate = new MutableLiveData<>();

    public MutableLiveData<Boolean> sonarMode = new MutableLiveData<>();

    public MutableLiveData<Integer> alarmMode = new MutableLiveData<>();

    public MutableLiveData<Boolean> clearCache = new MutableLiveData<>();

    public MutableLiveData<Integer> minDeep = new MutableLiveData<>();

    public MutableLiveData<Integer> maxDeep = new MutableLiveData<>();

    public MutableLiveData<Integer> deepUnit = new MutableLiveData<>();

    public MutableLiveData<Integer> tempUnit = new MutableLiveData<>();

    public MutableLiveData<Boolean> fishFilter = new MutableLiveData<>();

    public MutableLiveData<Boolean> sonarView = new MutableLiveData<>();

    public MutableLiveData<Boolean> fishAlarm = new MutableLiveData<>();

    /**
     * Only connectStatus and simulate start with a value (false). Every other field holds null
     * until its setter runs. Because setValue is used here, the view model must be created on the
     * main thread.
     */
    public SonarViewModel() {
        connectStatus.setValue(false);
        setSimulate(false);
    }


    /**
     * postValue hands the value to the main thread. If several calls arrive before it runs,
     * observers see only the latest value.
     */
    public void setConnectStatus(boolean isConnect) {
        connectStatus.postValue(isConnect);
    }

    public void setTemperature(int temper) {
        temperature.postValue(temper);
    }

    public void setBattery(int value) {
        battery.postValue(value);
    }

    public void setDepth(float value) {
        depth.postValue(value);
    }

    public void setScale(float value) {
        scale.postValue(value);
    }

    public void setFullWindow(boolean isFull) {
        fullWindow.setValue(isFull);
    }

    public void setSimulate(boolean simulate) {
        this.simulate.setValue(simulate);
    }

    public void setSonarMode(boolean isSonarMode) {
        sonarMode.setValue(isSonarMode);
        SonarManager.getInstance().setFishAlarm(isSonarMode);
    }

    /**
     * Alarm mode 1 turns the fish alarm off. Mode 2 and every other value, for example 0, turn it
     * on.
     */
    public void setAlarmMode(int alarm) {
        alarmMode.setValue(alarm);
        if (alarm == 1){
            SonarManager.getInstance().setFishAlarm(false);
        }else if (alarm == 2){
            SonarManager.getInstance().setFishAlarm(true);
        }else {
            SonarManager.getInstance().setFishAlarm(true);
        }
    }

    public void setClearCache(boolean clear) {
        clearCache.setValue(clear);
    }

    public void setMinDeep(int min){
        minDeep.setValue(min);
    }

    public void setMaxDeep(int max){
        maxDeep.setValue(max);
    }

    public void setDeepUnit(int unit){
        deepUnit.setValue(unit);
        SonarManager.getInstance().setDeptUnitType(unit);
    }

    /**
     * The unit is 0 or 1, as chosen in SonarUnitTempFragment. It is stored for observers and sent
     * to SonarManager.
     */
    public void setTempUnit(int unit){
        tempUnit.setValue(unit);

        SonarManager.getInstance().setTemperatureUnitType(unit);
    }

    public void setFishFilter(boolean on){
        fishFilter.setValue(on);
        SonarManager.getInstance().setFishAlarm(on);
    }

    public void setSonarView(boolean detail){
        sonarView.setValue(detail);
        SonarManager.getInstance().setDetailView(detail);
    }

    /**
     * Only forwards to SonarManager. No LiveData field is updated here.
     */
    public void setFishAlarm(boolean on){
        SonarManager.getInstance().setFishAlarm(on);
    }


}
