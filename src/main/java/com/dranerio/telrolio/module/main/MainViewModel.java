/*
 * Each fetch method calls one network model with the token and customer id from BaseViewModel and,
 * on success, sets the matching LiveData for the screens that observe it. Three fetches go through
 * BaseSingleObserver and pass failures to loadFailure, tagged with the method's name. The unread
 * count instead subscribes with plain lambdas, is registered with addDisposable and only prints
 * its errors. The fetches share no state, so they can be called in any order, and each success
 * overwrites the previous value.
 */
package com.dranerio.telrolio.module.main;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.HomeThemeIcon;
import com.dranerio.telrolio.bean.LocationInfo;
import com.dranerio.telrolio.bean.UserInfoDetailBean;
import com.dranerio.telrolio.mvp.model.MessageModel;
import com.dranerio.telrolio.mvp.vmmodel.model.AreaModel;
import com.dranerio.telrolio.mvp.vmmodel.model.CustomerModel;
import com.dranerio.telrolio.mvp.vmmodel.model.SocialModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.List;

/**
 * Shared by MainActivity and its tabs: the home theme icons, the unread message count, the
 * signed-in user's profile and the place name of the current location.
 */
public class MainViewModel extends BaseViewModel {

    public final MutableLiveData<List<HomeThemeIcon>> mHomeThemeIcon = new MutableLiveData<>();
    /**
     * Stays unset until a response with code 0 and non-null data arrives.
     */
    public final MutableLiveData<Integer> unReadMsgCount = new MutableLiveData<>();
    public final MutableLiveData<UserInfoDetailBean> mUserInfoDetailBean = new MutableLiveData<>();
    public final MutableLiveData<LocationInfo> mLocationInfo = new MutableLiveData<>();

    public void getThemeIcon() {
        SocialModel.getInstance().getThemeIcon(getToken(), getCustomerId())
                .subscribe(new BaseSingleObserver<List<HomeThemeIcon>>() {
                    @Override
                    public void onResponse(List<HomeThemeIcon> data) {
                        // A null list keeps the icons already shown instead of clearing them.
                        if (data != null) mHomeThemeIcon.setValue(data);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        loadFailure("getThemeIcon", errorCode, msg);
                    }
                });
    }

    /**
     * Only for a signed-in user; failures leave the badge as it is.
     */
    public void getUnReadMsgCount() {
        if (!SpUtil.getInstance().getLoginState()) return;
        addDisposable(new MessageModel().getAllMessageCount(getToken(), getCustomerId())
                .subscribe(bean -> {
                    // A non-zero code is treated like a failure and leaves the last count in
                    // place.
                    if (bean.getCode() == 0 && bean.getData() != null) unReadMsgCount.setValue(bean.getData());
                }, Throwable::printStackTrace));
    }

    public void getSocialUserInfo() {
        // getCustomerId fills both id arguments.
        CustomerModel.getInstance().getSocialUserInfo(getToken(), getCustomerId(), getCustomerId(), false)
                .subscribe(new BaseSingleObserver<UserInfoDetailBean>() {
                    @Override
                    public void onResponse(UserInfoDetailBean data) {
                        if (data != null) mUserInfoDetailBean.setValue(data);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        loadFailure("getSocialUserInfo", errorCode, msg);
                    }
                });
    }

    public void getLocationInfo(double lat, double lng) {
        AreaModel.getInstance().getLocationInfo(getToken(), getCustomerId(), lat, lng)
                .subscribe(new BaseSingleObserver<LocationInfo>() {
                    @Override
                    public void onResponse(LocationInfo data) {
                        // Unlike the other fetches, null data is set as well, so observers of
                        // mLocationInfo must handle null.
                        mLocationInfo.setValue(data);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        loadFailure("getLocationInfo", errorCode, msg);
                    }
                });
    }
}
