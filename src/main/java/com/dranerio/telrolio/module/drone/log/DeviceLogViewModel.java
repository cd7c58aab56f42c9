/*
 * Holds the export step and the progress percentage as LiveData; the step starts at 0.
 */
package com.dranerio.telrolio.module.drone.log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DeviceLogViewModel extends ViewModel {
    public MutableLiveData<Double> progress;
    public MutableLiveData<Integer> status;

    public DeviceLogViewModel() {
        progress = new MutableLiveData<>();
        status = new MutableLiveData<>();
        setStatus(0);
    }

    /**
     * setValue notifies at once and must be called on the main thread.
     */
    public void setStatus(int s) {
        status.setValue(s);
    }

    /**
     * postValue works from any thread and delivers later, keeping only the latest value.
     */
    public void setProgress(double value) {
        progress.postValue(value);
    }


}
