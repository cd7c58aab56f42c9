/*
 * Loads and saves the signed-in user's fishing methods and searches methods by name, publishing
 * the results through LiveData that the choose screen observes. Each request sends the token and
 * customer id stored in SpUtil. Load and save failures go to loadFailure, while search failures
 * are ignored.
 */
package com.dranerio.telrolio.module.person;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.mvp.vmmodel.model.DiscoveryModel;
import com.dranerio.telrolio.mvp.vmmodel.model.EquipmentsModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.List;

public class FishMethodChooseViewModel extends BaseViewModel {

    public MutableLiveData<List<FishMethod>> mSearchFishMethods = new MutableLiveData<>();
    public MutableLiveData<List<FishMethod>> mMyMethods = new MutableLiveData<>();
    public MutableLiveData<Boolean> mEditSuccess = new MutableLiveData<>();
    private EquipmentsModel mEquipmentsModel;
    private DiscoveryModel mDiscoveryModel;

    public FishMethodChooseViewModel() {
        mEquipmentsModel = EquipmentsModel.getInstance();
        mDiscoveryModel = DiscoveryModel.getInstance();
    }

    /**
     * Fetches methods with an empty third argument. The results land in mSearchFishMethods, the
     * same LiveData that feeds the search list.
     */
    public void getMethods() {
        mEquipmentsModel.getFishMethod(SpUtil.getToken(), SpUtil.getCustomerId(), "")
                .subscribe(new BaseSingleObserver<List<FishMethod>>() {
                    @Override
                    public void onResponse(List<FishMethod> fishRodBeans) {
                        mSearchFishMethods.setValue(fishRodBeans);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        loadFailure("getMethods", errorCode, errorMsg);
                    }
                });
    }

    /**
     * The returned list is the full list of methods, in which selected == 1 marks the user's
     * current picks.
     */
    public void getMyMethods() {
        mEquipmentsModel.getMyFishMethod(SpUtil.getToken(), SpUtil.getCustomerId())
                .subscribe(new BaseSingleObserver<List<FishMethod>>() {
                    @Override
                    public void onResponse(List<FishMethod> fishRodBeans) {
                        mMyMethods.setValue(fishRodBeans);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        loadFailure("getMethods", errorCode, errorMsg);
                    }
                });
    }

    /**
     * Sends the comma-joined ids built by the activity. The returned list is not read; only
     * success is signalled, which makes the screen finish.
     */
    public void editMyMethods(String methodIds) {
        mEquipmentsModel.getEditFishMethod(SpUtil.getToken(), SpUtil.getCustomerId(), methodIds)
                .subscribe(new BaseSingleObserver<List<FishMethod>>() {
                    @Override
                    public void onResponse(List<FishMethod> fishRodBeans) {
                        mEditSuccess.setValue(true);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        loadFailure("getMethods", errorCode, errorMsg);
                    }
                });
    }

    public void methodSearch(String fishName) {
        mDiscoveryModel.getFishMethodSearch(SpUtil.getToken(), SpUtil.getCustomerId(), fishName)
                .subscribe(new BaseSingleObserver<List<FishMethod>>() {

                    @Override
                    public void onResponse(List<FishMethod> fishMethods) {
                        // Search results carry their id and name in other fields. Copying them
                        // into id and name lets the adapters, the secMap keys and the tags treat
                        // search items exactly like full-list items.
                        for (FishMethod fishMethod : fishMethods) {
                            fishMethod.setId(fishMethod.getFishingMethodId());
                            fishMethod.setName(fishMethod.getMethodName());
                        }
                        mSearchFishMethods.setValue(fishMethods);
                    }

                    // A failed search shows no message and leaves the last results in place.
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                    }
                });
    }

}
