/*
 * Loads one fish's detail for the current user and publishes it in the mFishDetailBean LiveData
 * that FishDetailFragment observes; failures go to the base class's loadFailure under the
 * "getFishDetail" tag.
 */
package com.dranerio.telrolio.module.explore.fish;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.FishDetailBean;
import com.dranerio.telrolio.mvp.vmmodel.model.DiscoveryModel;
import com.dranerio.telrolio.util.SpUtil;

public class FishDetailViewModel extends BaseViewModel {

    public MutableLiveData<FishDetailBean> mFishDetailBean=new MutableLiveData<>();
    private final DiscoveryModel mDiscoveryModel;
    public FishDetailViewModel(){
        mDiscoveryModel = DiscoveryModel.getInstance();
    }
    public void getFishDetail(String fishId) {
        // Token and customer id are read from SpUtil at call time; the third argument is passed as
        // null.
        mDiscoveryModel.getFishDetail(SpUtil.getToken(), SpUtil.getCustomerId(),null, fishId)
                .subscribe(new BaseSingleObserver<FishDetailBean>() {
                    @Override
                    public void onResponse(FishDetailBean karmaBean) {
                        // Replaces the previous bean; each new value makes observers rebuild every
                        // section.
                        mFishDetailBean.setValue(karmaBean);
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        loadFailure("getFishDetail", code, errorMsg);
                    }
                });
    }
}
