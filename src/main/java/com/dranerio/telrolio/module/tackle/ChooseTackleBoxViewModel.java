/*
 * Fetches the user's tackle boxes with the stored token and customer id and publishes them through
 * mMyTackleBoxes, which the choose screen observes. A failure goes to loadFailure tagged
 * "getMyTackleBoxes" and leaves the LiveData unchanged.
 */
package com.dranerio.telrolio.module.tackle;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.MyTackleBoxes;
import com.dranerio.telrolio.mvp.vmmodel.model.EquipmentsModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.List;

public class ChooseTackleBoxViewModel extends BaseViewModel {
    public MutableLiveData<List<MyTackleBoxes>> mMyTackleBoxes = new MutableLiveData<>();

    private EquipmentsModel mEquipmentsModel = EquipmentsModel.getInstance();

    public void getMyTackleBoxes(){
        mEquipmentsModel.getMyTackleBoxes(SpUtil.getToken(),SpUtil.getCustomerId())
                .subscribe(new BaseSingleObserver<List<MyTackleBoxes>>() {
                    @Override
                    public void onResponse(List<MyTackleBoxes> response) {
                        // Each successful call replaces the whole list, so the adapter is refilled
                        // rather than appended to.
                        mMyTackleBoxes.setValue(response);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        loadFailure("getMyTackleBoxes", errCode, msg);
                    }
                });
    }
}
