/*
 * Shows posts of one type whose publisherId is the stored customer id, in a two-column staggered
 * grid with pull-to-refresh and paged load-more. The type comes from the arguments set by
 * newInstance. lazyInit wires the refresh layout, item clicks and two LiveData observers. loadData
 * asks MinePostListViewModel for a page, and the result arrives either through mPostList or
 * through loadFailure. The page field is shared by loadData, the observer and loadFailure: it
 * decides whether a result replaces or extends the list, and it steps back after a failed page.
 * Posts announced as deleted on EventBus are removed from the grid, and registration lasts from
 * lazyInit until onDestroyView.
 */
package com.dranerio.telrolio.module.person

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.app.hubert.guide.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranerio.component.LoadingView
import com.dranerio.glide.MyGlide
import com.dranerio.telrolio.R
import com.dranerio.telrolio.base.mvvm.BaseVMFragment
import com.dranerio.telrolio.bean.DynamicDataBean
import com.dranerio.telrolio.bean.FishBlogBean
import com.dranerio.telrolio.bean.FishCatchBean
import com.dranerio.telrolio.bean.FishLifeBean
import com.dranerio.telrolio.databinding.FragmentCommonPostBinding
import com.dranerio.telrolio.databinding.ItemPersonCenterBinding
import com.dranerio.telrolio.event.LikeStatusEvent
import com.dranerio.telrolio.module.main.MainViewModel
import com.dranerio.telrolio.module.social.CatchDetailActivity
import com.dranerio.telrolio.module.social.ExperienceDetailActivity
import com.dranerio.telrolio.module.social.LifeDetailActivity
import com.dranerio.telrolio.util.AppUtil
import com.dranerio.telrolio.util.FastClickUtil
import com.dranerio.telrolio.util.SpUtil
import com.dranerio.telrolio.util.kotlin.loadImage
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MinePostListFragment : BaseVMFragment<FragmentCommonPostBinding, MinePostListViewModel>() {

    /**
     * Post type passed on to the view model, read from the "load_type" argument; Bundle.getInt
     * yields 0 when the key is absent.
     */
    private var type = 0
    /**
     * Page of the latest request, starting at 1. It must be set before the response arrives,
     * because the observer reads it to choose between replacing and appending.
     */
    private var page = 1
    private lateinit var loadingView: LoadingView
    private lateinit var mMainViewModel: MainViewModel
    private val mAdapter: MinePostAdapter by lazy { MinePostAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("load_type")
        }
    }

    override fun lazyInit() {
        EventBus.getDefault().register(this)
        // Activity-scoped, so user-info changes made elsewhere in the same activity reach this
        // fragment; activity!! throws if the fragment is not attached.
        mMainViewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)
        loadingView = LoadingView(mBinding.root)
        // The page is incremented before the request; loadFailure decrements it again if that
        // request fails.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(++page) }
        // A refresh always restarts at page 1, and the observer then replaces the whole list.
        mBinding.refreshLayout.setOnRefreshListener {
            loadingView.hide()
            page = 1
            loadData(page)
        }
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
        // Only types 1, 3 and 4 open a detail screen; taps on items of any other type do nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtil.isFastClick()) {
                return@setOnItemClickListener
            }
            val bean = mAdapter.data[position]
            when (bean.type) {
                1 -> CatchDetailActivity.launch(context, bean.fishCatches)
                3 -> {
                    ExperienceDetailActivity.launch(context, bean.fishingExperience)
                }
                4 -> {
                    LifeDetailActivity.launch(context, bean.distributionOther)
                }
            }

        }
        // Each emission is a single page. Both refresh indicators are finished first, whichever
        // one started the request.
        mViewModel.mPostList.observe(viewLifecycleOwner, {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (page == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            // 20 is the page size the view model requests, so a shorter page is treated as the
            // last; for example, 13 items turns off further load-more.
            if (it.size < 20) {
                Log.d("wu", "lazyInit: finishLoadMoreWithNoMoreData")
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // The empty view appears only when the first page is empty; an empty later page just
            // ends load-more.
            if (it.size == 0 && page == 1) {
                loadingView.showNoData(getString(R.string.social_feed_no_post_yet), R.drawable.ic_component_post_empty)
            }
        })
        // Each user-info emission calls autoRefresh, which runs the refresh listener and loads
        // page 1; nothing else in lazyInit starts the first load.
        mMainViewModel.mUserInfoDetailBean.observe(viewLifecycleOwner, {
            mBinding.refreshLayout.autoRefresh()
        })
    }

    /**
     * The page argument is stored back into the field so the observer and loadFailure see the
     * requested page.
     */
    private fun loadData(page: Int) {
        loadingView.hide()
        this.page = page
        // These extra query parameters are passed to the view model, which forwards them to
        // SocialModel along with the token and customer id.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["needPrior"] = false
        map["publisherId"] = SpUtil.getCustomerId()
        mViewModel.loadPost(type, page, map)
    }

    override fun loadFailure(actionType: String, code: Int, message: String) {
        super.loadFailure(actionType, code, message)
        showToast(message)
        // Failures of other actions only show the toast.
        if (actionType == "loadPost") {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // A failed later page is requested again on the next load-more.
            if (page > 1) {
                page--
            }
            // The retry view is shown only when nothing is displayed; with items already visible,
            // the toast is the only feedback.
            if (mAdapter.data.isEmpty()) {
                loadingView.showError {
                    mBinding.refreshLayout.autoRefresh()
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOnePostStatus(event: LikeStatusEvent) {
        // Only deletions are handled; other changes carried by the event leave the list untouched.
        if (event.deleteStatus) {
            // iterate over a copy, since remove() changes the adapter's list
            for (bean in mAdapter.data.toList()) {
                if (bean.isSamePost(event)) {
                    mAdapter.remove(bean)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in lazyInit.
        EventBus.getDefault().unregister(this)
    }

    private class MinePostAdapter : BaseQuickAdapter<DynamicDataBean, MinePostAdapter.ViewHolder>(R.layout.item_person_center) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemPersonCenterBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(binding)
        }

        class ViewHolder(val mBinding: ItemPersonCenterBinding) : BaseViewHolder(mBinding.root)

        override fun convert(holder: ViewHolder, bean: DynamicDataBean) {
            val layoutParams = holder.mBinding.imgContent.layoutParams
            /**
             * This is the column width used for image heights; for example, a 1080-pixel-wide
             * screen gives (1080 - 48) / 2 = 516.
             */
            val size = (ScreenUtils.getScreenWidth(context) - 48) / 2
            /**
             * Holders are recycled, so every badge is hidden first and each type shows only its
             * own.
             */
            holder.mBinding.imgVideo.visibility = View.GONE
            holder.mBinding.imgBlog.visibility = View.GONE
            holder.mBinding.imgMultiImage.visibility = View.GONE
            when (bean.type) {
                1 -> {
                    val fishCatchBO: FishCatchBean = bean.fishCatches
                    val ratio = AppUtil.getImageRatio(fishCatchBO.groupPhotos)
                    // A ratio of -1.0 leaves the current layout height as it is.
                    if (ratio != -1.0) {
                        // Very small ratios are capped: with ratio 0.2 the height would be 516 /
                        // 0.2 = 2580, but it becomes 516 * 4 / 3 = 688 instead.
                        if (ratio < 1.0 / 4.0) {
                            layoutParams.height = (size * 4.toFloat()).toInt() / 3
                        } else {
                            layoutParams.height = (size.toFloat() / ratio).toInt()
                        }
                        holder.mBinding.imgContent.layoutParams = layoutParams
                    }
                    holder.mBinding.imgContent.loadImage(
                        fishCatchBO.groupPhotos,
                        R.drawable.defaultpic_43_s,
                        R.drawable.defaultpic_43_s
                    )
                    holder.mBinding.imgMultiImage.visibility = if (fishCatchBO.catchPics.size > 1) View.VISIBLE else View.GONE
                }
                3 -> {
                    val bean: FishBlogBean = bean.fishingExperience
                    val ratio = AppUtil.getImageRatio(bean.coverPic)
                    if (ratio != -1.0) {
                        // Unlike type 1, this height has no cap, so a small ratio gives a tall
                        // cell.
                        layoutParams.height = (size.toFloat() / ratio).toInt()
                        holder.mBinding.imgContent.layoutParams = layoutParams
                    }
                    holder.mBinding.imgContent.loadImage(
                        bean.coverPic,
                        R.drawable.defaultpic_43_s,
                        R.drawable.defaultpic_43_s
                    )
                    holder.mBinding.imgBlog.text = bean.title
                    holder.mBinding.imgBlog.visibility = View.VISIBLE
                }
                4 -> {
                    val fishLifeBO: FishLifeBean = bean.distributionOther
                    holder.mBinding.imgVideo.visibility =
                        if (fishLifeBO.hasVideo()) View.VISIBLE else View.GONE
                    if (fishLifeBO.isYouTubeLink) {
                        // The division happens before the multiplication, so with size 516 the
                        // height is 516 / 16 = 32, times 9, which is 288.
                        layoutParams.height = size.toFloat().toInt() / 16 * 9
                        holder.mBinding.imgContent.layoutParams = layoutParams
                        MyGlide.showBigImage(
                            context,
                            fishLifeBO.videoThumb,
                            holder.mBinding.imgContent
                        )
                    } else {
                        val pictures = fishLifeBO.pictures
                        // If a post has no pictures, the placeholder is shown instead.
                        if (pictures != null && pictures.isNotEmpty()) {
                            val ratio = AppUtil.getImageRatio(pictures[0])
                            if (ratio != -1.0) {
                                layoutParams.height = (size.toFloat() / ratio).toInt()
                                holder.mBinding.imgContent.layoutParams = layoutParams
                            }
                            holder.mBinding.imgContent.loadImage(
                                pictures[0],
                                R.drawable.defaultpic_43_s,
                                R.drawable.defaultpic_43_s
                            )
                            holder.mBinding.imgMultiImage.visibility =
                                if (pictures.size > 1) View.VISIBLE else View.GONE
                        } else {
                            // With no picture, WRAP_CONTENT lets the placeholder drawable decide
                            // the height, instead of keeping a height left over from a recycled
                            // item.
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            holder.mBinding.imgContent.layoutParams = layoutParams
                            holder.mBinding.imgContent.loadImage(
                                null,
                                R.drawable.defaultpic_43_s,
                                R.drawable.defaultpic_43_s
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): MinePostListFragment {
            val fragment = MinePostListFragment()
            val bundle = Bundle()
            bundle.putInt("load_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
