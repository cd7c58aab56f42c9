/*
 * Holds the bait device's light, shock, charge and connection state as LiveData that screens can
 * observe. The setters push new values to those observers.
 */
package com.dranerio.telrolio.module.drone.ebaitfish.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class EBaitFishViewModel extends ViewModel {
    public MutableLiveData<Integer>  lightStatus;
    public MutableLiveData<Integer> shockStatus;
    public MutableLiveData<Integer> electricity;
    public MutableLiveData<Boolean> connectStatus;

    public EBaitFishViewModel(){
        lightStatus = new MutableLiveData<>();
        shockStatus = new MutableLiveData<>();
        electricity = new MutableLiveData<>();
        // connectStatus gets no starting value here, so its observers see nothing until
        // setConnectStatus is first called.
        connectStatus=new MutableLiveData<>();

        setElectricity(0);  //电量
        setShockStatus(0);  //电击
        setLightStatus(0);  //灯光
    }

    /**
     * setValue delivers the value at once and must run on the main thread. The shock and
     * electricity setters follow the same rule.
     */
    public void setLightStatus(int mode) {
        lightStatus.setValue(mode);
    }

    public void setShockStatus(int mode) {
        shockStatus.setValue(mode);
    }

    public void setElectricity(int mode) {
        electricity.setValue(mode);
    }

    /**
     * postValue may be called from any thread. The value reaches observers later on the main
     * thread, and when several posts come quickly, only the last is delivered.
     */
    public void setConnectStatus(boolean mode){
        connectStatus.postValue(mode);
    }
}
