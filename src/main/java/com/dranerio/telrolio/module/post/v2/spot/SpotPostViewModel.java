/*
 * Submits a new fishing spot and hands the server's result to the screen through submitSuc. The
 * caller builds the spot's params map; submitSpot adds the token and customer id from SpUtil, and
 * failures go to loadFailure under "submitSpot".
 */
package com.dranerio.telrolio.module.post.v2.spot;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.mvp.vmmodel.model.FishingSpotModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.Map;

public class SpotPostViewModel extends BaseViewModel {
    /**
     * Only set on success, so any emission means the submission went through; a failure never
     * touches it.
     */
    public MutableLiveData<PostResultBean> submitSuc;
    private final FishingSpotModel mFishingSpotModel;

    public SpotPostViewModel() {
        submitSuc = new MutableLiveData<>();
        mFishingSpotModel = FishingSpotModel.getInstance();
    }

    public void submitSpot(Map<String, Object> params) {
        mFishingSpotModel.submitSpot(SpUtil.getToken(), SpUtil.getCustomerId(), params)
                .subscribe(new BaseSingleObserver<PostResultBean>() {
                    @Override
                    public void onResponse(PostResultBean bean) {
                        submitSuc.setValue(bean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("submitSpot", code, msg);
                    }
                });
    }
}
