/*
 * Keeps an integer update status in a SingleLiveData and seeds it with 0; field initializers run
 * before the constructor body, so status already exists then.
 */
package com.dranerio.telrolio.module.drone.sharkx.viewmodel;

import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.module.luramate.SingleLiveData;

public class FirmwareUpdateViewModel extends BaseViewModel {
  public FirmwareUpdateViewModel(){
    setStatus(0);
  }
  public SingleLiveData<Integer> status=new SingleLiveData<>();

  public void setStatus(int status) {
    this.status.setValue(status);
  }
}
