/*
 * Fetches region data for a city picker, plus location info for a coordinate, from AreaModel and
 * publishes each result into its own LiveData for the screen to observe. Every request sends the
 * token and customer id stored in SpUtil together with a parameter map. In that map, `layer` picks
 * the level: 0 for the top list, 1 or 2 for the children of a given `parentId`, or any level
 * filtered by `name` for search. Failures go to the base class's loadFailure, tagged with the name
 * of the calling method.
 */
package com.dranerio.telrolio.module.explore.city;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.LocationInfo;
import com.dranerio.telrolio.mvp.vmmodel.model.AreaModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.HashMap;
import java.util.List;

public class SelectCityViewModel extends BaseViewModel {
    /**
     * Holds the result of getLocationInfo; each LiveData field here is written only by its
     * matching request method.
     */
    public MutableLiveData<LocationInfo> mLocationInfo = new MutableLiveData<>();

    public MutableLiveData<List<AreaBaen>> mAreaList = new MutableLiveData<>();
    public MutableLiveData<List<AreaBaen>> mProvinceList = new MutableLiveData<>();
    public MutableLiveData<List<AreaBaen>> mCityList = new MutableLiveData<>();
    public MutableLiveData<List<AreaBaen>> mSearchList = new MutableLiveData<>();

    /**
     * Obtained once from AreaModel.getInstance() when the view model is built; all five requests
     * go through it.
     */
    private AreaModel mAreaModel = AreaModel.getInstance();

    public void getAreaList() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("layer",0);
        // Each call starts a new subscription and nothing cancels an earlier one, so if two
        // requests overlap, whichever response arrives last sets the value. LiveData.setValue must
        // run on the main thread, so the returned Single has to deliver there.
        mAreaModel.getAreaList(SpUtil.getToken(),SpUtil.getCustomerId(),map)
                .subscribe(new BaseSingleObserver<List<AreaBaen>>() {
                    @Override
                    public void onResponse(List<AreaBaen> data) {
                        mAreaList.setValue(data);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        loadFailure("getAreaList", errorCode, msg);
                    }
                });
    }

    public void getProvinces(String parentId){
        HashMap<String,Object> map = new HashMap<>();
        // Layer 1 plus parentId asks for the children of one entry; the result goes to
        // mProvinceList and leaves mAreaList untouched.
        map.put("layer",1);
        map.put("parentId",parentId);
        mAreaModel.getAreaList(SpUtil.getToken(),SpUtil.getCustomerId(),map)
                .subscribe(new BaseSingleObserver<List<AreaBaen>>() {
                    @Override
                    public void onResponse(List<AreaBaen> data) {
                        mProvinceList.setValue(data);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        loadFailure("getProvinces", errorCode, msg);
                    }
                });
    }

    public void getCities(String parentId){
        HashMap<String,Object> map = new HashMap<>();
        // Identical to getProvinces except for layer 2 and the target LiveData, mCityList.
        map.put("layer",2);
        map.put("parentId",parentId);
        mAreaModel.getAreaList(SpUtil.getToken(),SpUtil.getCustomerId(),map)
                .subscribe(new BaseSingleObserver<List<AreaBaen>>() {
                    @Override
                    public void onResponse(List<AreaBaen> data) {
                        mCityList.setValue(data);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        loadFailure("getCities", errorCode, msg);
                    }
                });
    }

    public void search(int layer,String name){
        HashMap<String,Object> map = new HashMap<>();
        // The map carries only layer and name, with no parentId, unlike getProvinces and
        // getCities.
        map.put("layer",layer);
        map.put("name",name);
        mAreaModel.getAreaList(SpUtil.getToken(),SpUtil.getCustomerId(),map)
                .subscribe(new BaseSingleObserver<List<AreaBaen>>() {
                    @Override
                    public void onResponse(List<AreaBaen> data) {
                        mSearchList.setValue(data);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        loadFailure("search", errorCode, msg);
                    }
                });
    }

    public void getLocationInfo(double latitude, double longitude) {
        // Latitude goes before longitude. Swapping them gives no error but looks up the wrong
        // place.
        mAreaModel.getLocationInfo(SpUtil.getToken(), SpUtil.getCustomerId(),
                latitude, longitude)
                .subscribe(new BaseSingleObserver<LocationInfo>() {
                    @Override
                    public void onResponse(LocationInfo data) {
                        mLocationInfo.setValue(data);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        loadFailure("getLocationInfo", errorCode, msg);
                    }
                });
    }
}
