/*
 * Loads the user's backpack equipment groups and tackle boxes from EquipmentsModel using the
 * stored token and customer id. Each result is published through its own LiveData for the activity
 * to observe. Each call is one request: reloading means calling again, and a success replaces the
 * whole list. Failures go to loadFailure tagged with the method name, leaving the LiveData
 * unchanged.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.MyPackageEquips;
import com.dranerio.telrolio.bean.MyTackleBoxes;
import com.dranerio.telrolio.mvp.vmmodel.model.EquipmentsModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.List;

public class SelectTackleViewModel extends BaseViewModel {

    public MutableLiveData<List<MyPackageEquips>> mMyPackageEquips = new MutableLiveData<>();
    public MutableLiveData<List<MyTackleBoxes>> mMyTackleBoxes = new MutableLiveData<>();

    private EquipmentsModel mEquipmentsModel;

    public SelectTackleViewModel() {
        mEquipmentsModel = EquipmentsModel.getInstance();
    }

    public void getEquipTypes() {
        // Feeds mMyPackageEquips; the activity calls this on start and after each equipment add.
        mEquipmentsModel.getMyPackageEquips(SpUtil.getToken(), SpUtil.getCustomerId())
                .subscribe(new BaseSingleObserver<List<MyPackageEquips>>() {
                    @Override
                    public void onResponse(List<MyPackageEquips> datas) {
                        mMyPackageEquips.setValue(datas);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("getEquipTypes", code, msg);
                    }
                });
    }

    /**
     * 获取钓组
     */
    public void getMyTackleBoxes() {
        // Publishes the full list; splitting it into pages of three happens only in the activity.
        mEquipmentsModel.getMyTackleBoxes(SpUtil.getToken(), SpUtil.getCustomerId())
                .subscribe(new BaseSingleObserver<List<MyTackleBoxes>>() {

                    @Override
                    public void onResponse(List<MyTackleBoxes> datas) {
                        mMyTackleBoxes.setValue(datas);

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("getMyTackleBoxes", code, msg);
                    }
                });
    }


}
