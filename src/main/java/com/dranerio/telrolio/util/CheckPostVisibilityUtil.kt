/*
 * Checks with the social service whether an item may be shown, and closes an activity when a
 * response code marks a post as blocked. checkVisibility sends the saved token and customer id
 * with the item id and one of the TYPE constants. It delivers the result on the main thread, bound
 * to the optional lifecycle owner, and reports it through PostVisibilityCallBack.
 */
package com.dranerio.telrolio.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.normerex.rxjavahelper.RxJavaHelper
import com.normerex.rxjavahelper.base.BaseRxHttpApplication
import com.normerex.rxjavahelper.base.BaseSingleObserver
import com.normerex.rxjavahelper.http.Transformer
import com.dranerio.component.MyToast
import com.dranerio.telrolio.bean.CheckItemVisibility
import com.dranerio.telrolio.mvp.vmmodel.api.SocialService
import com.dranerio.telrolio.other.TelrolioApp

/**
 * @类描述 检测发布奖惩等是否被禁
 */
object CheckPostVisibilityUtil {

    const val TYPE_CATCH = 1   //钓获
    const val TYPE_SPOT = 2   //钓点等
    const val TYPE_EXPERIENCE = 3   //心得  经验  交流
    const val TYPE_OTHER = 4   //其他

    @JvmStatic
    fun checkVisibility(itemId: String, type: Int, lifecycleOwner: LifecycleOwner? = null, callBack: PostVisibilityCallBack? = null) {
        RxJavaHelper.createApi(SocialService::class.java)
            .getItemVisibility(SpUtil.getToken(), SpUtil.getCustomerId(), itemId, type)
            .compose(Transformer.singleOnMainThread())
            .`as`(Transformer.bindLifecycle(lifecycleOwner))
            .subscribe(object : BaseSingleObserver<CheckItemVisibility>() {
                override fun onResponse(t: CheckItemVisibility?) {
                    val code = t?.visibility
                    // Any successful response reports true; a null body or null visibility falls
                    // back to code 2.
                    callBack?.isVisibility(true, code ?: 2)

                }

                override fun onFail(code: Int, msg: String) {
                    MyToast.showToast(TelrolioApp.getContext(), msg)
                    // Failures always show msg as a toast; code 10086 then skips the callback
                    // entirely, while any other code reports false.
                    if (code != 10086) {
                        callBack?.isVisibility(visibility = false)
                    }
                }
            })


    }


    @JvmStatic
    fun checkPostVisibility(act: Activity, code: Int, msg: String = "", showToast: Boolean=false) {
        if (showToast) {
            MyToast.showToast(BaseRxHttpApplication.getContext(), msg)
        }
        // Only codes 865 and 866 act: half a second later, on the main looper, the activity gets
        // RESULT_OK and finishes.
        if (code == 865 || code == 866) {
            Handler(Looper.getMainLooper()).postDelayed({
                act.setResult(Activity.RESULT_OK)
                act.finish()
            }, 500)
        }
    }

    @JvmStatic
    fun checkPostVisibility(act: Activity, code: Int) {
        // Shorthand with no message and no toast.
        checkPostVisibility(act, code, "", false)
    }

    //可见性信息
    interface PostVisibilityCallBack {
        fun isVisibility(visibility: Boolean, visibilityCode: Int = 2)
    }
}
