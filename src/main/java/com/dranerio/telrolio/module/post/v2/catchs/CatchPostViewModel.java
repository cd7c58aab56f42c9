/*
 * Backs the catch-posting screen. Each public method sends one request through a singleton model,
 * passing the stored token and customer id. A success payload goes to that request's own LiveData
 * field, and a failure goes to loadFailure tagged with the request name. No method returns a
 * value, so callers learn results only by observing these fields. submitCatch chains two requests:
 * when spot data is given, it creates the spot first and then posts the catch with the new spot's
 * id, so both mSpotResultBean and mResultBean change in that path.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.mvp.vmmodel.model.FishCatchesModel;
import com.dranerio.telrolio.mvp.vmmodel.model.FishingSpotModel;
import com.dranerio.telrolio.mvp.vmmodel.model.TopicModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.List;
import java.util.Map;

public class CatchPostViewModel extends BaseViewModel {
    /**
     * Each field is written with setValue, which LiveData allows only on the main thread.
     */
    public MutableLiveData<List<TopicBean>> mTopicHot = new MutableLiveData<>();
    public MutableLiveData<List<FishMethod>> mFishMethod = new MutableLiveData<>();
    public MutableLiveData<PostResultBean> mResultBean = new MutableLiveData<>();
    /**
     * Both postSpot and the spot step of submitCatch set this field, so an observer cannot tell
     * which call produced a value.
     */
    public MutableLiveData<PostResultBean> mSpotResultBean = new MutableLiveData<>();


    private final TopicModel mTopicModel = TopicModel.getInstance();
    private final FishCatchesModel mFishCatchesModel = FishCatchesModel.getInstance();
    private final FishingSpotModel mFishingSpotModel = FishingSpotModel.getInstance();


    public CatchPostViewModel() {

    }

    public void getTopicHot() {
        mTopicModel.getTopicHot(SpUtil.getToken(), SpUtil.getCustomerId()).subscribe(new BaseSingleObserver<List<TopicBean>>() {
            @Override
            public void onResponse(List<TopicBean> data) {
                mTopicHot.setValue(data);
            }

            @Override
            public void onFail(int errCode, String msg) {
                loadFailure("getTopicHot", errCode, msg);
            }
        });
    }

    public void getFishMethod(String fishName){
        mFishCatchesModel.getFishMethod(SpUtil.getToken(), SpUtil.getCustomerId(),fishName,"1","300").subscribe(new BaseSingleObserver<List<FishMethod>>() {
            @Override
            public void onResponse(List<FishMethod> data) {
                mFishMethod.setValue(data);
            }

            @Override
            public void onFail(int errCode, String msg) {
                loadFailure("getFishMethod", errCode, msg);
            }
        });
    }

    /**
     * A null or empty mapSpot skips spot creation and posts the catch at once. Otherwise the catch
     * is posted only after submitSpot succeeds; if that request fails, no catch request is made
     * and map is left unchanged.
     */
    public void submitCatch(Map<String, Object> mapSpot, Map<String, Object> map) {
        if(mapSpot == null || mapSpot.isEmpty()) {
            postCatch(map);
        } else {
            mFishingSpotModel.submitSpot(SpUtil.getToken(), SpUtil.getCustomerId(), mapSpot).subscribe(new BaseSingleObserver<PostResultBean>() {
                @Override
                public void onResponse(PostResultBean data) {
                    mSpotResultBean.setValue(data);
                    // The spot id is the second colon-separated part of the first returned item
                    // id, so an id such as "a:b" puts "b" under spotId; the first item id must
                    // contain a colon for index 1 to exist.
                    String itemId_new = data.getItemId().get(0);
                    String[] itemId_s = itemId_new.split(":");
                    map.put("spotId", itemId_s[1]);
                    // The fishing ground is copied from the spot data, so the catch links to the
                    // same ground as the new spot.
                    map.put("fishingGroundId", mapSpot.get("fishingGroundId"));
                    postCatch(map);
                }

                @Override
                public void onFail(int errCode, String msg) {
                    loadFailure("submitSpot", errCode, msg);
                }
            });
        }
    }

    /**
     * Creates a spot without posting a catch, so only mSpotResultBean is updated.
     */
    public void postSpot(Map<String, Object> map) {
        mFishingSpotModel.submitSpot(SpUtil.getToken(), SpUtil.getCustomerId(), map).subscribe(new BaseSingleObserver<PostResultBean>() {
            @Override
            public void onResponse(PostResultBean data) {
                mSpotResultBean.setValue(data);
            }

            @Override
            public void onFail(int errCode, String msg) {
                loadFailure("submitSpot", errCode, msg);
            }
        });
    }

    public void postCatch(Map<String, Object> map) {
        mFishCatchesModel.submitCatch(SpUtil.getToken(), SpUtil.getCustomerId(), map).subscribe(new BaseSingleObserver<PostResultBean>() {
            @Override
            public void onResponse(PostResultBean data) {
                mResultBean.setValue(data);
            }

            @Override
            public void onFail(int errCode, String msg) {
                loadFailure("submitCatch", errCode, msg);
            }
        });
    }
}
