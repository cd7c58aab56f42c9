/*
 * Loads the interest categories and submits the chosen ids through the shared CustomerModel, using
 * the token and customer id stored by SpUtil. Successes are published on two LiveData fields that
 * the activity observes. Failures go to loadFailure with a tag naming the call.
 */
package com.dranerio.telrolio.module.login;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.InterestBean;
import com.dranerio.telrolio.mvp.vmmodel.model.CustomerModel;
import com.dranerio.telrolio.util.SpUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class InterestChooseViewModel extends BaseViewModel {

    /**
     * Carries the category list from getInterestList to the activity, which rebuilds its adapter
     * on each value.
     */
    public MutableLiveData<List<InterestBean>> mIntersetBean = new MutableLiveData<>();
    /**
     * The value only signals that submission succeeded. Observers don't read its content.
     */
    public MutableLiveData<Object> mSubmit = new MutableLiveData<>();
    private final CustomerModel mModel = CustomerModel.getInstance();

    public void getInterestList() {
        mModel.getInterestList(SpUtil.getToken(), SpUtil.getCustomerId()).subscribe(new BaseSingleObserver<List<InterestBean>>() {
            @Override
            public void onResponse(List<InterestBean> list) {
                mIntersetBean.setValue(list);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Registers the subscription with the base ViewModel so it can be disposed later.
                addDisposable(d);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                loadFailure("getInterestList", errorCode, msg);
            }
        });
    }

    public void submitFavorite(String ids) {
        mModel.submitInterest(SpUtil.getToken(), SpUtil.getCustomerId(), ids).subscribe(new BaseSingleObserver<Object>() {
            @Override
            public void onResponse(Object o) {
                mSubmit.setValue(o);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // The tag "submitFavorite" lets loadFailure tell this failure apart from
                // "getInterestList".
                loadFailure("submitFavorite", errorCode, msg);
            }
        });
    }

}
