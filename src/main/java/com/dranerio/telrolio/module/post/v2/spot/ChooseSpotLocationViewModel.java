/*
 * Fetches location data for choosing where a fishing spot sits, and publishes each result into its
 * own public LiveData for the screen to observe. Each of the four requests runs on its own, takes
 * the token and customer id from SpUtil, and writes into one field on success. On failure it calls
 * loadFailure, tagged with the method's name, and leaves the field as it was. No request reads
 * another's result, so callers may issue them in any order or repeat them.
 */
package com.dranerio.telrolio.module.post.v2.spot;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.base.TransparentObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.DiscoverCityBean;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.bean.LocationInfo;
import com.dranerio.telrolio.bean.SpotLabel;
import com.dranerio.telrolio.mvp.model.PostModel;
import com.dranerio.telrolio.mvp.vmmodel.model.AreaModel;
import com.dranerio.telrolio.mvp.vmmodel.model.FishingGroundModel;
import com.dranerio.telrolio.mvp.vmmodel.model.FishingSpotModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseSpotLocationViewModel extends BaseViewModel {
    private final PostModel mPostModel;
    /**
     * Stays unset until getCityInfo first succeeds; each later success replaces the value and
     * notifies observers again.
     */
    public MutableLiveData<DiscoverCityBean> mDiscoverCityBean;
    public MutableLiveData<LocationInfo> mLocationInfo;
    public MutableLiveData<List<SpotLabel>> mSpotLabels;
    public MutableLiveData<List<FishingGround>> mFishingGrounds;
    private final AreaModel mAreaModel;
    private final FishingSpotModel mFishingSpotModel;
    private final FishingGroundModel mFishingGroundModel;

    public ChooseSpotLocationViewModel() {
        mDiscoverCityBean = new MutableLiveData<>();
        mLocationInfo = new MutableLiveData<>();
        mSpotLabels = new MutableLiveData<>();
        mFishingGrounds = new MutableLiveData<>();
        mPostModel = new PostModel();
        mAreaModel = AreaModel.getInstance();
        mFishingSpotModel = FishingSpotModel.getInstance();
        mFishingGroundModel = FishingGroundModel.getInstance();
    }

    public void getCityInfo(double latitude, double longitude) {
        // The subscription is not kept, so the request can't be cancelled from here. setValue only
        // works on the main thread, so this relies on the model delivering its result there.
        mPostModel.getCityInfo(SpUtil.getToken(), SpUtil.getCustomerId(), latitude, longitude)
                .subscribe(new TransparentObserver<DiscoverCityBean>() {
                    @Override
                    public void onSuccess(DiscoverCityBean data) {
                        mDiscoverCityBean.setValue(data);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        // The parent handler runs first so TransparentObserver's own error
                        // handling still happens, and only then is the failure reported under
                        // "getCityInfo".
                        super.doOnError(e, code, msg);
                        loadFailure("getCityInfo", code, msg);
                    }
                });

    }

    public void getLocationInfo(double latitude, double longitude) {
        // Uses BaseSingleObserver, whose onFail gets only a code and a message, unlike the
        // TransparentObserver used for getCityInfo.
        mAreaModel.getLocationInfo(SpUtil.getToken(), SpUtil.getCustomerId(), latitude, longitude)
                .subscribe(new BaseSingleObserver<LocationInfo>() {
                    @Override
                    public void onResponse(LocationInfo bean) {
                        mLocationInfo.setValue(bean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("getLocationInfo", code, msg);
                    }
                });
    }

    /**
     * Needs no coordinates, so the labels can be requested as soon as the screen opens, whatever
     * the location state.
     */
    public void getSpotLabels() {
        mFishingSpotModel.getSpotLabel(SpUtil.getToken(), SpUtil.getCustomerId())
                .subscribe(new BaseSingleObserver<List<SpotLabel>>() {
                    @Override
                    public void onResponse(List<SpotLabel> list) {
                        mSpotLabels.setValue(list);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("getSpotLabels", code, msg);
                    }
                });
    }

    public void getFishingGround(double latitude, double longitude) {
        // Unlike the other requests, the coordinates and customer id travel in a map under the
        // keys "longitude", "latitude" and "customerId"; only the token is passed as a separate
        // argument.
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("customerId", SpUtil.getCustomerId());
        mFishingGroundModel.getFishingGround(SpUtil.getToken(), params)
                .subscribe(new BaseSingleObserver<List<FishingGround>>() {
                    @Override
                    public void onResponse(List<FishingGround> list) {
                        mFishingGrounds.setValue(list);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("getFishingGround", code, msg);
                    }
                });
    }
}
