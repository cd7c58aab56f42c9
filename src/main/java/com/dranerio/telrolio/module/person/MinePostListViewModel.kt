/*
 * Fetches one page of 20 posts through SocialModel, using the stored token and customer id.
 * Successful results go to mPostList, and failures go to loadFailure under the "loadPost" action
 * name that MinePostListFragment checks for.
 */
package com.dranerio.telrolio.module.person

import androidx.lifecycle.MutableLiveData
import com.normerex.rxjavahelper.base.BaseSingleObserver
import com.dranerio.telrolio.base.mvvm.BaseViewModel
import com.dranerio.telrolio.bean.DynamicDataBean
import com.dranerio.telrolio.mvp.vmmodel.model.SocialModel
import com.dranerio.telrolio.util.SpUtil

class MinePostListViewModel : BaseViewModel() {

    private var mSocialModel= SocialModel.getInstance()
    /**
     * Holds only the latest page, not the accumulated list; the fragment merges the pages itself.
     */
    val mPostList = MutableLiveData<List<DynamicDataBean>>()

    /**
     * The page size is fixed at 20 here, and the fragment's end-of-list check compares against
     * that same number.
     */
    fun loadPost(type: Int, page: Int, map: Map<String, Any>) {
        mSocialModel
            .getSocialTypePostList(
                SpUtil.getToken(),
                SpUtil.getCustomerId(),
                type,
                20,
                page,
                map
            )
            .subscribe(object : BaseSingleObserver<List<DynamicDataBean>>() {
                override fun onResponse(data: List<DynamicDataBean>?) {
                    // A null response publishes nothing, so observers are not called for that
                    // request.
                    if (data != null) {
                        mPostList.value = data
                    }
                }

                override fun onFail(code: Int, message: String?) {
                    loadFailure("loadPost", code, message)
                }

            })
    }

}
