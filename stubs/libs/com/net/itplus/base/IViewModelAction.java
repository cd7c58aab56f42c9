// Stand-in for the itplus base library (not served): what a ViewModel reports to its screen.
package com.net.itplus.base;

import androidx.lifecycle.MutableLiveData;

import com.dranerio.telrolio.base.mvvm.BaseActionEvent;

public interface IViewModelAction {
    void loading();

    void loading(String message);

    void loadingComplete();

    void loadFailure(String actionType, int code, String message);

    void showToast(String message);

    void finish();

    MutableLiveData<BaseActionEvent> getActionLiveData();
}
