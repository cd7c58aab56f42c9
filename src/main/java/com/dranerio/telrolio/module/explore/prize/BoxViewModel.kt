/*
 * Holds the prize-box screen state as LiveData fields that the screen observes. Each method fires
 * one request with the stored token and customer id. On success it replaces one LiveData value. On
 * failure it passes loadFailure a tag naming the request. Nothing is cached or merged, so the
 * latest response overwrites the previous value, and the methods do not depend on one another's
 * order.
 */
package com.dranerio.telrolio.module.explore.prize

import androidx.lifecycle.MutableLiveData
import com.normerex.rxjavahelper.RxJavaHelper
import com.normerex.rxjavahelper.base.BaseSingleObserver
import com.normerex.rxjavahelper.http.Transformer
import com.dranerio.telrolio.base.mvvm.BaseViewModel
import com.dranerio.telrolio.bean.LuckBaitPrizeDetailBean
import com.dranerio.telrolio.bean.LuckyDrawBean
import com.dranerio.telrolio.bean.LuckyDrawPrizeListBean
import com.dranerio.telrolio.bean.LuckyDrawRecordBean
import com.dranerio.telrolio.bean.UserInfoDetailBean
import com.dranerio.telrolio.mvp.vmmodel.api.GameService
import com.dranerio.telrolio.mvp.vmmodel.model.CustomerModel
import com.dranerio.telrolio.util.SpUtil

class BoxViewModel : BaseViewModel() {


    /**
     * Resolved only on first access, and getUserInfo is the only method that uses it; the others
     * build a GameService client through RxJavaHelper on every call.
     */
    private val mCustomerModel: CustomerModel by lazy {
        CustomerModel.getInstance()
    }

    //个人信息
    val mUserInfoDetailBean = MutableLiveData<UserInfoDetailBean>()

    //第一次抽奖的列表
    val mLuckyDrawList = MutableLiveData<List<LuckyDrawBean>>()

    //所有奖品类型
    val myAllPrizeList = MutableLiveData<List<LuckyDrawPrizeListBean>>()

    //中奖记录
    val mPriceRecordList = MutableLiveData<List<LuckyDrawRecordBean>>()

    //奖品的详情
    val mBaitsPrizeDetail = MutableLiveData<LuckBaitPrizeDetailBean>()

    /**
     * Loads the user's social profile, passing the stored customer id in both id positions and
     * true as the last argument, and publishes the result to mUserInfoDetailBean.
     */
    fun getUserInfo() {
        mCustomerModel.getSocialUserInfo(
            SpUtil.getToken(),
            SpUtil.getCustomerId(),
            SpUtil.getCustomerId(),
            true
        ).subscribe(object : BaseSingleObserver<UserInfoDetailBean>() {
            override fun onResponse(data: UserInfoDetailBean) {
                mUserInfoDetailBean.value = data;
            }

            override fun onFail(code: Int, message: String) {
                loadFailure("getSocialUserInfo", code, message)
            }
        })
    }


    //抽奖
    fun prizeDoPlay(type: Int, mode: Int = 1) {
        // Mode 1, the default, calls getDoPlay; any other value, for example 2 or 0, calls
        // getDoPlaySecond. Both branches write to the same mLuckyDrawList, so observers cannot
        // tell which draw produced a list.
        if (mode == 1) {
            RxJavaHelper.createApi(GameService::class.java)
                .getDoPlay(getToken(), getCustomerId(), type)
                .compose(Transformer.singleOnMainThread<List<LuckyDrawBean>>())
                .subscribe(object : BaseSingleObserver<List<LuckyDrawBean>>() {
                    override fun onResponse(data: List<LuckyDrawBean>) {
                        // LiveData accepts a value assignment only on the main thread, which is
                        // why each GameService chain composes singleOnMainThread before
                        // subscribing.
                        mLuckyDrawList.value = data
                    }

                    override fun onFail(code: Int, message: String) {
                        loadFailure("getDoPlay", code, message)
                    }
                })
        } else {
            RxJavaHelper.createApi(GameService::class.java)
                .getDoPlaySecond(getToken(), getCustomerId(), type)
                .compose(Transformer.singleOnMainThread<List<LuckyDrawBean>>())
                .subscribe(object : BaseSingleObserver<List<LuckyDrawBean>>() {
                    override fun onResponse(data: List<LuckyDrawBean>) {
                        mLuckyDrawList.value = data
                    }

                    override fun onFail(code: Int, message: String) {
                        loadFailure("getDoPlay", code, message)
                    }
                })
        }

    }

    //获取我所有的奖品道具
    fun getMyPrizes() {
        // Replaces the whole prize list with the server's answer, so an empty list clears whatever
        // observers showed before.
        RxJavaHelper.createApi(GameService::class.java)
            .getMyPrizeBaitList(getToken(), getCustomerId())
            .compose(Transformer.singleOnMainThread<List<LuckyDrawPrizeListBean>>())
            .subscribe(object : BaseSingleObserver<List<LuckyDrawPrizeListBean>>() {
                override fun onResponse(data: List<LuckyDrawPrizeListBean>) {
                    myAllPrizeList.value = data
                }

                override fun onFail(code: Int, message: String) {
                    loadFailure("getMyPrizeBaitList", code, message)
                }
            })
    }

    /**
     * Fetches the detail for the given id; if several calls overlap, each response overwrites
     * mBaitsPrizeDetail and the last one to arrive wins.
     */
    fun getBaitsPrizeDetail(id: String) {
        RxJavaHelper.createApi(GameService::class.java)
            .getMyBaitPrizeDetail(getToken(), getCustomerId(), id)
            .compose(Transformer.singleOnMainThread<LuckBaitPrizeDetailBean>())
            .subscribe(object : BaseSingleObserver<LuckBaitPrizeDetailBean>() {
                override fun onResponse(data: LuckBaitPrizeDetailBean) {
                    mBaitsPrizeDetail.value = data
                }

                override fun onFail(code: Int, message: String) {
                    loadFailure("getMyBaitPrizeDetail", code, message)
                }
            })
    }

}
