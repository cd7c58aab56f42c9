/*
 * Fetches every equipment category with its items for the current user, reading the token and
 * customer id from `SpUtil` on each call. `MyBackpackFragment` calls it on first display, on
 * refresh and after an item is added. The result is published whole, and failures go to
 * `loadFailure` tagged "getEquipTypes".
 */
package com.dranerio.telrolio.module.tackle;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.MyPackageEquips;
import com.dranerio.telrolio.mvp.vmmodel.model.EquipmentsModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.List;

public class MyBackpackViewModel extends BaseViewModel {
    /**
     * Each emission carries the server's category list. The fragment appends its placeholder item
     * to each category's list.
     */
    public MutableLiveData<List<MyPackageEquips>> mMyPackageEquips = new MutableLiveData<>();
    private EquipmentsModel mEquipmentsModel = EquipmentsModel.getInstance();

    public void getEquipTypes() {
        // 登录Token
        String token = SpUtil.getToken();
        // 客户ID
        String userId = SpUtil.getCustomerId();

        mEquipmentsModel.getMyPackageEquips(token,userId)
                .subscribe(new BaseSingleObserver<List<MyPackageEquips>>() {
                    @Override
                    public void onResponse(List<MyPackageEquips> data) {
                        mMyPackageEquips.setValue(data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        loadFailure("getEquipTypes",errorCode,errorMsg);
                    }
                });
    }

}
