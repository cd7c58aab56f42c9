/*
 * Backs both fishing-ground selection screens: it fetches grounds from the FishingGroundModel
 * singleton with the stored token and routes the result by the type argument. Type 0 goes to
 * mFishingGrounds for the map screen, and any other value goes to mFishingGroundSearch for the
 * search screen.
 */
package com.dranerio.telrolio.module.post.v2.spot;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.mvp.vmmodel.model.FishingGroundModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.List;
import java.util.Map;

public class ChooseFishingGroundViewModel extends BaseViewModel {

    /**
     * The map screen also sets this directly to an empty list when it has no position yet, so the
     * placeholder row appears before any request.
     */
    public MutableLiveData<List<FishingGround>> mFishingGrounds = new MutableLiveData<>();
    public MutableLiveData<List<FishingGround>> mFishingGroundSearch = new MutableLiveData<>();
    private final FishingGroundModel mFishingGroundModel;

    public ChooseFishingGroundViewModel() {
        mFishingGroundModel = FishingGroundModel.getInstance();
    }

    /**
     * type 0 查询地图钓点 1
     * 查询列表钓点
     */
    public void getFishingGround(int type, Map<String, Object> map) {
        // Writes into the caller's map, so the activity's queryMap keeps "customerId" for later
        // requests.
        map.put("customerId", SpUtil.getCustomerId());
        // setValue must run on the main thread, so the model's Single has to deliver there.
        // Failures go to loadFailure tagged "getFishingGround", which the map screen shows as a
        // toast.
        mFishingGroundModel.getFishingGround(SpUtil.getToken(), map)
                .subscribe(new BaseSingleObserver<List<FishingGround>>() {
                               @Override
                               public void onResponse(List<FishingGround> content) {
                                   if (type == 0) {
                                       mFishingGrounds.setValue(content);
                                   } else {
                                       mFishingGroundSearch.setValue(content);
                                   }
                               }

                               @Override
                               public void onFail(int code, String msg) {
                                   loadFailure("getFishingGround", code, msg);
                               }
                           }
                );
    }

}
