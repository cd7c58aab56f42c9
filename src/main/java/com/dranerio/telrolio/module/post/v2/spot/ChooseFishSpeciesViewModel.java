/*
 * Loads fish species for the picker into mFishSpecies. An empty keyword requests a page of 10,
 * passing page and showUnknowFish. Any other keyword runs a search on the keyword alone, so page
 * and showUnknowFish are not sent. Both paths deliver to the same LiveData, and failures go to
 * loadFailure tagged "getFish".
 */
package com.dranerio.telrolio.module.post.v2.spot;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.FishSpeciesBean;
import com.dranerio.telrolio.mvp.vmmodel.model.DiscoveryModel;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;

import java.util.List;

/**
 * @Description: 选择鱼种
 */
public class ChooseFishSpeciesViewModel extends BaseViewModel {
    /**
     * Observed by the activity; each value is one page or one search result, not the whole
     * accumulated list.
     */
    public MutableLiveData<List<FishSpeciesBean>> mFishSpecies = new MutableLiveData<>();
    private final DiscoveryModel mDiscoveryModel = new DiscoveryModel();

    public void getFish(int page, String keyword, boolean showUnknowFish) {
        // An empty keyword selects paged browsing, which is what the activity's empty search box
        // triggers.
        if (StringUtils.isEmpty(keyword)) {
            mDiscoveryModel.getFishSpecies(SpUtil.getToken(), SpUtil.getCustomerId(),
                            10, page, showUnknowFish, false, keyword)
                    .subscribe(new BaseSingleObserver<List<FishSpeciesBean>>() {
                        @Override
                        public void onResponse(List<FishSpeciesBean> fishList) {
                            mFishSpecies.setValue(fishList);
                        }

                        @Override
                        public void onFail(int code, String message) {
                            loadFailure("getFish", code, message);
                        }
                    });
        } else {
            // The search request carries no page number, so every call asks for the same results
            // for the keyword.
            mDiscoveryModel.getSearchFishSpecies(SpUtil.getToken(), SpUtil.getCustomerId(),
                            keyword)
                    .subscribe(new BaseSingleObserver<List<FishSpeciesBean>>() {
                        @Override
                        public void onResponse(List<FishSpeciesBean> fishList) {
                            mFishSpecies.setValue(fishList);
                        }

                        @Override
                        public void onFail(int code, String message) {
                            loadFailure("getFish", code, message);
                        }
                    });
        }

    }
}
