/*
 * Base ViewModel that reports load failures to its screen through a LiveData of action events and
 * collects RxJava subscriptions for release. loadFailure wraps its arguments in an event with
 * action 3, which the VM activity and fragment bases observe; the other IViewModelAction callbacks
 * are empty here. Disposables added through addDisposable are cleared in onCleared.
 */
package com.dranerio.telrolio.base.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.net.itplus.base.IViewModelAction;
import com.dranerio.telrolio.util.SpUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel implements IViewModelAction {
    private CompositeDisposable mCompositeDisposable;
    private MutableLiveData<BaseActionEvent> mMutableLiveData = new MutableLiveData<>();

    protected String getToken(){
        return SpUtil.getToken();
    }

    protected String getCustomerId(){
        return SpUtil.getCustomerId();
    }

    protected void addDisposable(Disposable disposable) {
        // Created on first use; onCleared nulls it, so a later add starts a new container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Uses setValue, which LiveData only allows on the main thread, so a caller on a background
     * thread must switch threads first.
     */
    @Override
    public void loadFailure(String actionType,int code,String message) {
        // 3 = 加载失败事件
        mMutableLiveData.setValue(new BaseActionEvent(3,actionType,code,message));
    }

    @Override
    public void loading() {

    }

    @Override
    public void loading(String message) {

    }

    @Override
    public void finish() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void loadingComplete(){}

    @Override
    public MutableLiveData<BaseActionEvent> getActionLiveData() {
        return mMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear disposes every added subscription; the field is then nulled as well.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }
}
