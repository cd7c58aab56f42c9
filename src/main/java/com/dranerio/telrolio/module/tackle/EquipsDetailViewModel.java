/*
 * Loads one equipment detail and saves its note through the shared `EquipmentsModel` instance. The
 * token and customer id are read from `SpUtil` on every call. Results are published through
 * LiveData. Failures go to `loadFailure` with a tag naming the call, which the activity turns into
 * a toast.
 */
package com.dranerio.telrolio.module.tackle;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.EquipsDetail;
import com.dranerio.telrolio.mvp.vmmodel.model.EquipmentsModel;
import com.dranerio.telrolio.util.SpUtil;

public class EquipsDetailViewModel extends BaseViewModel {
    /**
     * Set with the server's detail after each successful `getEquipsDetail`. The activity rebinds
     * the whole screen on every emission.
     */
    public MutableLiveData<EquipsDetail> mEquipsDetail = new MutableLiveData<>();
    /**
     * Emits the note text that was sent, not anything returned by the server, once the edit call
     * succeeds.
     */
    public MutableLiveData<String> mNote = new MutableLiveData<>();
    private EquipmentsModel mEquipmentsModel = EquipmentsModel.getInstance();

    public void getEquipsDetail(String equipsId) {
        // 登录Token
        String token = SpUtil.getToken();
        // 客户ID
        String userId = SpUtil.getCustomerId();

        mEquipmentsModel.getEquipsDetail(token,userId,equipsId)
                .subscribe(new BaseSingleObserver<EquipsDetail>() {
                    @Override
                    public void onResponse(EquipsDetail data) {
                        mEquipsDetail.setValue(data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        loadFailure("getEquipsDetail",errorCode,errorMsg);
                    }
                });
    }

    public void submitRemark(String equipId,String note) {
        // 登录Token
        String token = SpUtil.getToken();
        // 客户ID
        String userId = SpUtil.getCustomerId();

        mEquipmentsModel.editEquipsDetail(token,userId,equipId,note)
                .subscribe(new BaseSingleObserver<Object>() {
                    @Override
                    public void onResponse(Object data) {
                        // The response body is ignored. Success alone means the sent note is now
                        // stored.
                        mNote.setValue(note);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        loadFailure("submitRemark",errorCode,errorMsg);
                    }
                });
    }

}
