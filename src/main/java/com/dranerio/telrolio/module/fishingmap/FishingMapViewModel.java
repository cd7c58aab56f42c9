/*
 * Backs the fishing map screen: each public method sends one request through a model singleton or
 * a service created by RxJavaHelper, then publishes the answer into its own MutableLiveData field
 * for the view to observe, or passes the failure code and message to loadFailure with a tag naming
 * the call. Results reach callers only through these LiveData fields, never as return values. The
 * drone-spot path keeps state between calls: droneRefreshSpot reads pending rows from the local
 * database and fills uploadSerials, then either registers the drone first or goes straight to
 * refreshDroneSpotList. On success, refreshDroneSpotList marks the sent uploads and removes the
 * sent deletions locally.
 */
package com.dranerio.telrolio.module.fishingmap;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.ConnectDroneBean;
import com.dranerio.telrolio.bean.FishSpotList;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.bean.FishingMapSpotInfo;
import com.dranerio.telrolio.bean.FishingStoreList;
import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.mvp.vmmodel.api.FishingStoreService;
import com.dranerio.telrolio.mvp.vmmodel.model.CustomerModel;
import com.dranerio.telrolio.mvp.vmmodel.model.DiscoveryModel;
import com.dranerio.telrolio.mvp.vmmodel.model.FishingGroundModel;
import com.dranerio.telrolio.mvp.vmmodel.model.FishingSpotModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FishingMapViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> mNeedRefresh = new MutableLiveData<>();//需要刷新
    /**
     * Receives the report id string returned when a drone-spot refresh succeeds.
     */
    public MutableLiveData<String> mRefreshDrone = new MutableLiveData<>();

    public MutableLiveData<List<FishingGround>> mFishingGrounds = new MutableLiveData<>();
    public MutableLiveData<List<FishSpotList>> mFishSpots = new MutableLiveData<>();
    public MutableLiveData<List<NoflyZoneBean>> mNoflyzone = new MutableLiveData<>();
    public MutableLiveData<FishingMapSpotInfo> mSpotInfo = new MutableLiveData<>();
    public MutableLiveData<List<FishingStoreList>> mStoreList = new MutableLiveData<>();
    public MutableLiveData<FishingStoreList> mStoreInfo = new MutableLiveData<>();

    private CustomerModel mCustomerModel = CustomerModel.getInstance();
    private FishingSpotModel mFishingSpotModel = FishingSpotModel.getInstance();
    private FishingGroundModel mFishingGroundModel = FishingGroundModel.getInstance();
    public DiscoveryModel mDiscoveryModel = DiscoveryModel.getInstance();
    // The newest spot request. The answer to an older one (a tab left before it answered) is dropped.
    private Map<String, Object> mSpotRequest;
    /**
     * Serial numbers of the upload rows built by the latest droneRefreshSpot; it is replaced with
     * a new list on each run, so a list already captured by refreshDroneSpotList is not altered
     * afterwards.
     */
    private List<String> uploadSerials = new ArrayList<>();

    /**
     * The map is compared by reference in the callback, so each call needs its own map object;
     * passing the same instance again would let an older answer through. Failures are reported
     * whichever request they belong to.
     */
    public void getSpots(Map<String, Object> map) {
        mSpotRequest = map;
        mFishingGroundModel.getFishingSpot(SpUtil.getToken(), SpUtil.getCustomerId(), map).subscribe(new BaseSingleObserver<List<FishSpotList>>() {
            @Override
            public void onResponse(List<FishSpotList> fishSpotList) {
                if (map == mSpotRequest) {
                    mFishSpots.setValue(fishSpotList);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                loadFailure("getSystemSpot", code, msg);
            }
        });
    }

    public void getFishingGround(Map<String, Object> map) {
        // Adds customerId to the caller's map, so the map passed in is changed.
        map.put("customerId", SpUtil.getCustomerId());
        mFishingGroundModel.getFishingGround(SpUtil.getToken(), map).subscribe(new BaseSingleObserver<List<FishingGround>>() {
            @Override
            public void onResponse(List<FishingGround> fishingGroundList) {
                mFishingGrounds.setValue(fishingGroundList);
            }

            @Override
            public void onFail(int code, String msg) {
                loadFailure("getFishingGround", code, msg);
            }
        });
    }

    /**
     * Sends the zoom level and the visible bounding box; each answer replaces mNoflyzone as a
     * whole.
     */
    public void getNoflyzone(int zoom, double maxLatitude, double maxLongitude, double minLatitude, double minLongitude) {
        mDiscoveryModel.getNoflyZone(SpUtil.getToken(), SpUtil.getCustomerId(),zoom,maxLatitude,maxLongitude,minLatitude,minLongitude).subscribe(new BaseSingleObserver<List<NoflyZoneBean>>() {
            @Override
            public void onResponse(List<NoflyZoneBean> noflyZoneBeans) {
                mNoflyzone.setValue(noflyZoneBeans);
            }

            @Override
            public void onFail(int code, String msg) {
                loadFailure("getNoflyzone", code, msg);
            }
        });
    }

    // 判断 提交无人机热点
    public void droneRefreshSpot() {
        //获取两个数据库的 热点数据  ，如果都为空 直接返回
        List<MyPoints> uploadSpotList = TelrolioDBManager.getInstance().queryMyPointsByType("0");
        List<MyPoints> deleteSpotList = TelrolioDBManager.getInstance().queryMyPointsByType("1");
        // Type "0" rows are the ones to submit and type "1" rows the ones to delete; both are read
        // fresh on every call.
        if (uploadSpotList.size() == 0 && deleteSpotList.size() == 0) {
            return;
        }
        //处理数组数据
        String[] uploadSpotArr = new String[uploadSpotList.size()];
        // A fresh list, so a list captured by an earlier refreshDroneSpotList call stays as it
        // was.
        uploadSerials = new ArrayList<>();
        for (int i = 0; i < uploadSpotList.size(); i++) {
            // Each row is sent as its toString text, and Arrays.toString later joins them as "[a,
            // b]".
            uploadSpotArr[i] = uploadSpotList.get(i).toString();
            uploadSerials.add(uploadSpotList.get(i).getSerialNum());
        }
        //处理删除数组数据
        String s = "";
        for (int i = 0; i < deleteSpotList.size(); i++) {
            // For serials A and B this builds "A;B;", and the step below trims it to "A;B".
            s += deleteSpotList.get(i).getSerialNum() + ";";
        }
        // The guard keeps substring from running on an empty string when nothing is to be deleted.
        if (s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }
        Log.i("qqqqq", "insertDataJson:" + Arrays.toString(uploadSpotArr));
        Log.i("qqqqq", "deleteUUid:" + s.toString());

        // With a stored drone, the drone is registered with the server first, and the spot refresh
        // runs only if that succeeds.
        if (SpUtil.hasDeviceDrone()) {
            //刷新数据
            connDrone("Mobula", Arrays.toString(uploadSpotArr), s);
        } else {
            //刷新数据
            refreshDroneSpotList(Arrays.toString(uploadSpotArr), s);
        }

    }

    /**
     * Registers the drone map stored in SpUtil. On success it saves hasDrone as true and then runs
     * the spot refresh with the same two strings; on failure nothing is refreshed.
     */
    public void connDrone(String droneName, String insertDataJson, String deleteUuid) {
        mCustomerModel.getConnectDrone(SpUtil.getToken(),
                SpUtil.getCustomerId(),
                SpUtil.getDroneMap())
                .subscribe(new BaseSingleObserver<ConnectDroneBean>() {
                    @Override
                    public void onResponse(ConnectDroneBean connectDroneBean) {
                        SpUtil.getInstance().saveBoolean("hasDrone",true);
                        refreshDroneSpotList(insertDataJson, deleteUuid);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("connDrone", code, msg);
                    }
                });
    }

    public void refreshDroneSpotList(String insertDataJson, String deleteUuid) {
        // Captures the serial list as it stands when this method is called, so the success handler
        // matches against what this request sent even if droneRefreshSpot runs again meanwhile.
        List<String> sentUpload = uploadSerials;
        mFishingSpotModel.refreshDroneSpotList(SpUtil.getToken(), SpUtil.getCustomerId(),
                insertDataJson, deleteUuid).subscribe(new BaseSingleObserver<String>() {

            @Override
            public void onResponse(String mReportId) {
                /**如果成功
                 * 1.获取提交的uuid——查询本地提交数据 获取uuid——修改状态到为3-处理中
                 * 2.获取需删除的uuid——查询本地删除数据 获取uuid——删除对应热点*/
                List<MyPoints> uploadSpotList = TelrolioDBManager.getInstance().queryMyPointsByType("0");
                // Both tables are read again here, but only the rows that were sent are changed,
                // so rows written while the request was in flight wait for the next refresh.
                List<MyPoints> deleteSpotList = TelrolioDBManager.getInstance().queryMyPointsByType("1");
                // Splits the sent string back into serials, so "A;B" becomes [A, B]; a delete row
                // is removed only if its serial appears in this list.
                List<String> sentDelete = Arrays.asList(deleteUuid.split(";"));


                List<String> delete = new ArrayList<>();
                //修改状态到为3-处理中
                for (MyPoints points : uploadSpotList) {
                    if (sentUpload.contains(points.getSerialNum())) {
                        TelrolioDBManager.getInstance().updateStatePoint(points.getSerialNum(), "3");
                    }
                }
                for (MyPoints points : deleteSpotList) {
                    if (sentDelete.contains(points.getSerialNum())) {
                        delete.add(points.getSerialNum());
                    }
                }
                // Deletion is one batch call and is skipped when none of the sent rows remain.
                if (delete.size() > 0) {
                    TelrolioDBManager.getInstance().deletePoint(delete);
                }

                // Published last, after the local updates above have been issued.
                mRefreshDrone.setValue(mReportId);
            }

            @Override
            public void onFail(int code, String msg) {
                loadFailure("refreshDrone", code, msg);
            }
        });
    }

    /**
     * Fetches one spot's details by id and type; each answer replaces mSpotInfo.
     */
    public void getSpotBasicInfo(String id, int type) {
        mFishingGroundModel.getSpotBasicInfo(SpUtil.getToken(), SpUtil.getCustomerId(), id, type).subscribe(new BaseSingleObserver<FishingMapSpotInfo>() {
            @Override
            public void onResponse(FishingMapSpotInfo fishingMapSpotInfo) {
                mSpotInfo.setValue(fishingMapSpotInfo);
            }

            @Override
            public void onFail(int code, String msg) {
                loadFailure("getSpotBasicInfo", code, msg);
            }
        });
    }

    public void getStoreList(double latitude, double longitude,String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // The search radius is the same 2000 in every request.
        params.put("range", 2000);
        RxJavaHelper.createApi(FishingStoreService.class)
                .getStoreList(SpUtil.getToken(), SpUtil.getCustomerId(), params)
                .compose(Transformer.singleOnMainThread())
                .subscribe(new BaseSingleObserver<List<FishingStoreList>>() {
                    @Override
                    public void onResponse(List<FishingStoreList> fishingStoreLists) {
                        // A null answer leaves the previous store list in place.
                        if (fishingStoreLists != null) {
                            mStoreList.setValue(fishingStoreLists);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("getStoreList", code, msg);
                    }
                });
    }

    /**
     * Sends the user position together with the store id; each answer replaces mStoreInfo.
     */
    public void getStoreInfo(String id, double latitude, double longitude) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        RxJavaHelper.createApi(FishingStoreService.class)
                .getStoreInfo(SpUtil.getToken(), SpUtil.getCustomerId(), id, params)
                .compose(Transformer.singleOnMainThread())
                .subscribe(new BaseSingleObserver<FishingStoreList>() {
                    @Override
                    public void onResponse(FishingStoreList fishingStoreLists) {
                        mStoreInfo.setValue(fishingStoreLists);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("getStoreInfo", code, msg);
                    }
                });
    }

}
