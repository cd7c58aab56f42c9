/*
 * Holds a single status-tip flag as LiveData, starting at false.
 */
package com.telrolio.ebell.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 发射器信息
 */
public class TransmitterInfoViewModel extends ViewModel {
    /**
     * 系统状态提示
     */
    public MutableLiveData<Boolean> statusTip = new MutableLiveData<>();

    public TransmitterInfoViewModel(){
        setStatusTip(false);
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setStatusTip(boolean statusTip) {
        this.statusTip.setValue(statusTip);
    }
}
