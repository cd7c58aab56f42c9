/*
 * Loads nearby-screen data from the shared area and nearby models and publishes each result into
 * its own LiveData for the UI to observe. Every request passes the stored token and customer id
 * from SpUtil. Failures go to loadFailure with the method name as a tag. The four loaders share no
 * state, so they can be called in any order.
 */
package com.dranerio.telrolio.module.nearby

import androidx.lifecycle.MutableLiveData
import com.normerex.rxjavahelper.base.BaseSingleObserver
import com.dranerio.telrolio.base.mvvm.BaseViewModel
import com.dranerio.telrolio.bean.AreaBaen
import com.dranerio.telrolio.bean.FishingGround
import com.dranerio.telrolio.bean.LocationInfo
import com.dranerio.telrolio.bean.NearbyPeople
import com.dranerio.telrolio.mvp.vmmodel.model.AreaModel
import com.dranerio.telrolio.mvp.vmmodel.model.NearbyModel
import com.dranerio.telrolio.util.SpUtil

class NearbyViewModel : BaseViewModel() {
    /**
     * Each LiveData holds only the latest response of its loader.
     */
    val mLocationInfo = MutableLiveData<LocationInfo>()
    val mProvinceList = MutableLiveData<List<AreaBaen>>()
    val mFishingGround = MutableLiveData<List<FishingGround>>()
    val mPeoples = MutableLiveData<List<NearbyPeople>>()

    /**
     * Both models come from getInstance, so these fields share the same instances as other
     * callers.
     */
    private var mAreaModel: AreaModel = AreaModel.getInstance()
    private var mNearbyModel: NearbyModel = NearbyModel.getInstance()

    fun getLocationInfo(lat: Double, lon: Double) {
        mAreaModel.getLocationInfo(SpUtil.getToken(), SpUtil.getCustomerId(), lat, lon)
            .subscribe(object : BaseSingleObserver<LocationInfo>() {
                override fun onResponse(data: LocationInfo?) {
                    // Results are assigned with value rather than posted, which LiveData allows
                    // only on the main thread; a null response is published as is.
                    mLocationInfo.value = data
                }

                override fun onFail(code: Int, message: String) {
                    loadFailure("getLocationInfo", code, message)
                }

            })
    }

    /**
     * Requests areas at layer 1 under parentId; the LinkedHashMap keeps the parameters in
     * insertion order.
     */
    fun getProvinces(parentId: String) {
        val map = LinkedHashMap<String, Any>()
        map["layer"] = 1
        map["parentId"] = parentId
        mAreaModel.getAreaList(SpUtil.getToken(), SpUtil.getCustomerId(), map).subscribe(object : BaseSingleObserver<List<AreaBaen>>() {
            override fun onResponse(data: List<AreaBaen>?) {
                // A null or empty list is ignored, so observers keep the previous province list
                // instead of being cleared.
                if (data == null || data.size <= 0) return
                mProvinceList.value = data
            }

            override fun onFail(code: Int, msg: String) {
                loadFailure("getProvinces", code, msg)
            }
        })
    }

    /**
     * The caller builds the full query map, which is passed through unchanged; an empty or null
     * result still replaces the old list.
     */
    fun getFishGrounds(map: Map<String, Any>) {
        mNearbyModel.getFishingGrounds(SpUtil.getToken(), SpUtil.getCustomerId(), map)
            .subscribe(object : BaseSingleObserver<List<FishingGround>>() {
                override fun onResponse(data: List<FishingGround>?) {
                    mFishingGround.value = data
                }

                override fun onFail(code: Int, message: String?) {
                    loadFailure("getFishGrounds", code, message)
                }

            })
    }

    /**
     * Works like getFishGrounds: it forwards the caller's map, and a null result overwrites
     * mPeoples.
     */
    fun getPeoples(map: Map<String, Any>) {
        mNearbyModel.getPeoples(SpUtil.getToken(), SpUtil.getCustomerId(), map)
            .subscribe(object : BaseSingleObserver<List<NearbyPeople>>() {
                override fun onResponse(data: List<NearbyPeople>?) {
                    mPeoples.value = data
                }

                override fun onFail(code: Int, message: String?) {
                    loadFailure("getPeoples", code, message)
                }

            })
    }
}
