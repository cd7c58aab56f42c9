/*
 * Runs a three-step recognition chain for one photo. It fetches an access token, posts the photo
 * as Base64 with that token to a classification endpoint, then asks DiscoveryModel for species
 * records matching the returned label names and posts them to mFishsData. Each step starts the
 * next only from its success callback. A failure at any step calls loadFailure with that step's
 * name and ends the chain.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.base.OtherObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.SmartResultBean;
import com.dranerio.telrolio.bean.SmartTokenBean;
import com.dranerio.telrolio.mvp.api.ISmartApi;
import com.dranerio.telrolio.mvp.vmmodel.model.DiscoveryModel;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectFishSpeciesViewModel extends BaseViewModel {
    /**
     * Observed by the activity; only the final species lookup sets it, and failures never touch
     * it.
     */
    public MutableLiveData<List<DiscoverFishBean>> mFishsData = new MutableLiveData<>();
    private final DiscoveryModel mDiscoveryModel;

    public SelectFishSpeciesViewModel() {
        mDiscoveryModel = DiscoveryModel.getInstance();
    }


    /**
     * Each call requests a new token; no token is kept between calls.
     */
    public void getSmartFish(String mFishImgPath) {
        //获取Token
        RxJavaHelper.createApi(ISmartApi.class)
                .getToken(
                        "https://aip.baidubce.com/oauth/2.0/token",
                        "client_credentials",
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OtherObserver<SmartTokenBean>(null, null) {
                    @Override
                    public void onSuccess(SmartTokenBean smartTokenBean) {
                        // Runs after observeOn(mainThread), so the image file is read and encoded
                        // on the main thread.
                        String imageBase = Base64Util.path2String(mFishImgPath);
                        getSmartResult(imageBase, smartTokenBean.getAccess_token());

                    }

                    @Override
                    public void doOnError(Throwable e) {
                        super.doOnError(e);
                        // The step name is passed with -1 as the code, since no server code is
                        // available here.
                        loadFailure("getToken", -1, e.getMessage());
                    }
                });
    }

    private void getSmartResult(String imageBase64, String token) {
        Map<String, Object> map = new HashMap<>();
        // top_num set to 5 and the Base64 image are serialised by Gson into the JSON request body.
        map.put("top_num", 5);
        map.put("image", imageBase64);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        //获取识别的结果
        RxJavaHelper.createApi(ISmartApi.class)
                .getSmartResult(
                        "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/classification/arfish",
                        token, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OtherObserver<SmartResultBean>(null, null) {
                    @Override
                    public void onSuccess(SmartResultBean smartResultBean) {
                        // A null or empty results list ends the chain here and is reported through
                        // loadFailure.
                        if (smartResultBean.getResults() != null && !smartResultBean.getResults().isEmpty()) {
                            String result = "";
                            for (int i = 0; i < smartResultBean.getResults().size(); i++) {
                                result += smartResultBean.getResults().get(i).getName() + ";";
                            }
                            // Drops the trailing separator: labels A, B, C build "A;B;C;" and
                            // become "A;B;C".
                            result = result.substring(0, result.length() - 1);
                            getFishs(result);
                        } else {
                            loadFailure("getSmartResult", -1, "no recognition result");
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        super.doOnError(e);
                        loadFailure("getSmartResult", -1, e.getMessage());
                    }
                });
    }

    private void getFishs(String result) {
        // Sends the signed-in user's token and customer id from SpUtil with the joined label
        // names.
        mDiscoveryModel.getSmartFish(SpUtil.getToken(), SpUtil.getCustomerId(), result)
                .subscribe(new BaseSingleObserver<List<DiscoverFishBean>>() {
                    @Override
                    public void onResponse(List<DiscoverFishBean> discoverFishBeans) {
                        // Posted as returned; an empty list leaves the activity showing only the
                        // footer.
                        mFishsData.setValue(discoverFishBeans);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The backend's own code and message are passed through under the name
                        // getFishs.
                        loadFailure("getFishs", code, msg);
                    }
                });
    }
}
