/*
 * Holds the update screen's current step as LiveData, starting at 1 so every reader finds a value.
 */
package com.dranerio.telrolio.module.drone.update;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UpdateViewModel extends ViewModel {
    public MutableLiveData<Integer> status = new MutableLiveData<>();

    public UpdateViewModel() {
        setStatus(1);
    }

    public void setStatus(int statu) {
        status.setValue(statu);
    }
}
