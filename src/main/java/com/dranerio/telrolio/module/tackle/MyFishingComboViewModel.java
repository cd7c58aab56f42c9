/*
 * Fetches the current user's tackle boxes and publishes them through a LiveData that
 * MyFishingComboFragment observes. Each call to getMyTackleBoxes starts a new request, and each
 * success replaces the published list.
 */
package com.dranerio.telrolio.module.tackle;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.MyTackleBoxes;
import com.dranerio.telrolio.mvp.vmmodel.model.EquipmentsModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.List;

public class MyFishingComboViewModel extends BaseViewModel {
    public MutableLiveData<List<MyTackleBoxes>> mMyTackleBoxes = new MutableLiveData<>();
    private EquipmentsModel mEquipmentsModel = EquipmentsModel.getInstance();

    public void getMyTackleBoxes() {
        // The request uses the stored token and customer id. Failures go to loadFailure under the
        // tag getMyTackleBoxes and leave the last published list unchanged.
        mEquipmentsModel.getMyTackleBoxes(SpUtil.getToken(), SpUtil.getCustomerId())
                .subscribe(new BaseSingleObserver<List<MyTackleBoxes>>() {
                    @Override
                    public void onResponse(List<MyTackleBoxes> myTackleBoxes) {
                        mMyTackleBoxes.setValue(myTackleBoxes);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("getMyTackleBoxes", code, msg);
                    }
                });
    }
}
