/*
 * Shows one page of an event's ranking list in a pull-to-refresh list and lets the user like or
 * unlike entries. The refresh and load-more listeners call getCatchRanking, which asks the
 * discover presenter for the page held in page. The presenter answers through
 * showCatchRankingTypeList for activityType 1 or showLifeRankingList for 4; each fills its own
 * list, creates the adapter on first use and advances page. A tap on an entry goes to the social
 * presenter, whose replies and errors all end in showLikeStatus. The host activity must implement
 * FragmentInteraction, which receives page sizes for some ranking types.
 */
package com.dranerio.telrolio.module.explore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.ActivityRankingNewAdapter;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.databinding.FragmentActivityRankingNewBinding;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动的排行版
 */
public class ActivityRankingNewFragment  extends BindBaseFragment<FragmentActivityRankingNewBinding>
        implements IDiscoverContract.DiscoverCatchRankingTypeView, IDiscoverContract.LifeRankingView,
        ISocialContract.SocialLikeView, ISocialContract.SocialUnLikeView {

    private LoadingView mLoadingView;
    private IDiscoverContract.Presenter mPresenter;//排行版
    private ISocialContract.Presenter mPresenter1;//点赞
    private int type;
    /**
     * Next page to request, starting at 1; each successful reply adds one and a refresh sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int rows = 10;
    private ActivityRankingNewAdapter mRankingTypeAdapter;
    /**
     * Rows for activityType 1; only this list or mFishLifeBeanList is filled, chosen by
     * activityType.
     */
    private List<FishCatchBean> mFishCatchBeanList = new ArrayList<>();
    private List<FishLifeBean> mFishLifeBeanList = new ArrayList<>();
    private int rankFlag = 1;
    private String fishId;
    private String cityId;
    private String activityId;
    private String keyStr = "";

    /**
     * Every parameter goes into the arguments Bundle under its own name, so initData can read it
     * back even when the system recreates the fragment.
     */
    public static ActivityRankingNewFragment newInstance(int activityType,int type, String fishId, String cityId, String activityId, int rankFlag, String keyStr) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putInt("rankFlag",rankFlag);
        args.putInt("activityType",activityType);
        args.putString("fishId",fishId);
        args.putString("cityId",cityId);
        args.putString("activityId",activityId);
        args.putString("keyStr",keyStr);
        ActivityRankingNewFragment fragment = new ActivityRankingNewFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initData() {
        type = getArguments().getInt("type");
        rankFlag = getArguments().getInt("rankFlag");
        fishId=getArguments().getString("fishId");
        cityId=getArguments().getString("cityId");
        activityId=getArguments().getString("activityId");
        keyStr=getArguments().getString("keyStr");
        // activityType falls back to 1 when the key is absent, while the other int keys fall back
        // to 0.
        activityType=getArguments().getInt("activityType",1);
        // Both presenters take this fragment as the view that receives their replies.
        mPresenter = new DiscoverPresenter(this);
        mPresenter1 = new SocialPresenter(this);
    }
    private int activityType;


    private FragmentInteraction listterner;

    public interface FragmentInteraction {
        /**
         * Fragment 去向 Activity交互数据
         * @param type
         * @param count 排行数量
         */
        void process(Integer type,Integer count);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity that does not implement FragmentInteraction fails at once with
        // IllegalArgumentException, since the result callbacks call listterner without a null
        // check.
        if (activity instanceof FragmentInteraction){
            this.listterner = (FragmentInteraction) activity;
        }else throw new IllegalArgumentException("activity must implements FragmentInteraction");
    }

    @Override
    protected void initView(View view) {
        mLoadingView = new LoadingView(view);
        // Starts the refresh animation and, through the refresh listener, the request for the
        // first page.
        mBinding.refreshLayout.autoRefresh(0);
    }

    @Override
    protected void initClick() {
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mLoadingView.hide();
            // A pull resets paging so the reply replaces the list instead of being appended to it.
            page = 1;
            getCatchRanking();
        });
        // Load-more keeps the current page, which the last successful reply already advanced.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getCatchRanking());

    }

    /**
     * 点击事件
     */
    private int clickPosition;
    private Object clickBean;
    /**
     * Set when a like or unlike request is sent and cleared in showLikeStatus, which every reply
     * and error callback reaches.
     */
    private boolean likePending;

    /**
     * 适配器点击事件
     */
    private void initAdapterClick() {
        mRankingTypeAdapter.setOnItemClickListener((position, id, type, hasLike, iv) -> {
            // The tapped item is kept in clickBean, and showLikeStatus applies the reply to it.
            clickPosition = position;
            if (!isLogin()) {
                LoginActivity.toLogin(getActivity());
                return;
            }
            // One like request at a time, so each reply matches the tapped item.
            if (likePending) {
                return;
            }
            likePending = true;
            // The list is picked by activityType, the same rule that decided which list the
            // adapter was built from.
            clickBean = activityType == 1 ? mFishCatchBeanList.get(position) : mFishLifeBeanList.get(position);
            if(hasLike){
                mPresenter1.getSocialPostUnLike(SpUtil.getToken(), SpUtil.getCustomerId(), id, type, null);
            }else{
                mPresenter1.getSocialPostLike(SpUtil.getToken(), SpUtil.getCustomerId(), id, type, null);
            }
            // The icon flips before the server answers; showLikeStatus later rebinds the item
            // through notifyItemChanged.
            iv.setImageResource(hasLike ? R.drawable.ic_social_like:R.drawable.ic_social_like_on);
            //点赞动画
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_like);
            iv.startAnimation(animation);
        });
    }

    /**
     * 排行榜
     */
    private void getCatchRanking() {
        mBinding.refreshLayout.setEnableLoadMore(true);
       // Only activityType 1 and 4 send a request, and only type 1 sends fishId and cityId; any
       // other value leaves the list as it is.
       if(activityType==1){
           mPresenter.getCatchRankingTypeList(SpUtil.getToken(), SpUtil.getCustomerId(), page, rows,fishId, cityId,null, activityId,type,rankFlag,keyStr);
       }else if(activityType==4){
           mPresenter.getLifeRankinList(SpUtil.getToken(), SpUtil.getCustomerId(),activityId,page,rows,type,keyStr);
       }
    }

    /**
     * 切换城市重新刷新
     *
     * @param cityId 城市id
     */
    public void changCityRefresh(String cityId) {
        // The new city takes effect on the reload that autoRefresh starts.
        this.cityId = cityId;
        mBinding.refreshLayout.autoRefresh(0);
    }

    /**
     * 捕获排行返回结果
     *
     * @param data
     */
    @Override
    public void showCatchRankingTypeList(List<FishCatchBean> data) {
        // Only ranking types 3, 4 and 6 report the size of the page just received to the host, 0
        // when data is null; for example a 7-item page on type 6 sends process(6, 7).
        if(type==3||type==4||type==6){
            if(data!=null){
                listterner.process(type,data.size());
            }else{
                listterner.process(type,0);
            }

        }
        if (page == 1) {
            mFishCatchBeanList.clear();
        }
        if (data != null) {
            mFishCatchBeanList.addAll(data);
        }
        // The adapter is created on the first reply, and click handling is attached at the same
        // point because it needs the adapter; later replies change the same list and call
        // notifyDataSetChanged.
        if (mRankingTypeAdapter == null) {
            mRankingTypeAdapter = new ActivityRankingNewAdapter(type, getActivity(), mFishCatchBeanList);
            mBinding.recyclerView.setAdapter(mRankingTypeAdapter);
            initAdapterClick();
        } else {
            mRankingTypeAdapter.notifyDataSetChanged();
        }
        // An empty or null page ends paging: with rows 10, a page of 10 still allows another
        // load-more, while a page of 0 stops it.
        mBinding.refreshLayout.setNoMoreData(data == null || data.size() == 0);
        finishGetData(true, mBinding.refreshLayout, mFishCatchBeanList.size(), mLoadingView, null);
        // Advances even after an empty page, so the next request asks for the following page.
        page++;
    }

    @Override
    public void getCatchRankingTypeError() {

        // page is not advanced on failure, so the next load-more asks for the same page again.
        finishGetData(false, mBinding.refreshLayout, mFishCatchBeanList.size(), mLoadingView, null);

    }

    @Override
    public void showLifeRankingList(List<FishLifeBean> data){
        if(page==1){
            mFishLifeBeanList.clear();
        }
        if (data != null) {
            mFishLifeBeanList.addAll(data);
        }
        if(mRankingTypeAdapter==null){
            // The life adapter also receives activityType, unlike the catch adapter.
            mRankingTypeAdapter=new ActivityRankingNewAdapter(activityType,type,getActivity(),mFishLifeBeanList);
            mBinding.recyclerView.setAdapter(mRankingTypeAdapter);
            initAdapterClick();
        }else{
            mRankingTypeAdapter.notifyDataSetChanged();
        }
        mBinding.refreshLayout.setNoMoreData(data == null || data.size()==0);
        finishGetData(true, mBinding.refreshLayout, mFishLifeBeanList.size(), mLoadingView, null);
        page++;
    }

    @Override
    public void getLifeRankingListError(){
        finishGetData(false, mBinding.refreshLayout, mFishLifeBeanList.size(), mLoadingView, null);
    }

    /**
     * Success callbacks pass the new state with 1 after a like or -1 after an unlike; error
     * callbacks pass back the state from before the tap with 0 and the error code.
     */
    @Override
    public void showLikeView(Boolean data) {

        //已经点赞，显示点赞数
        showLikeStatus(true, 1, 0);
    }

    @Override
    public void onShowLikeError(int code) {

        //点赞出错
        showLikeStatus(false, 0, code);

    }

    @Override
    public void showUnLikeView(Boolean data) {

        //未点赞，显示点赞数
        showLikeStatus(false, -1, 0);

    }

    @Override
    public void onShowUnLikeError(int code) {

        //取消点赞出错
        showLikeStatus(true, 0, code);

    }

    /**
     * Applies a like reply to the tapped item, rebinds only its "like" payload in the adapter, and
     * removes the item when the code is 845.
     */
    private void showLikeStatus(boolean hasLike, int likeCount, int code) {
        // Finds the tapped item again, since the list may have been reloaded since the tap.
        likePending = false;
        clickPosition = activityType == 1 ? mFishCatchBeanList.indexOf(clickBean) : mFishLifeBeanList.indexOf(clickBean);
        // indexOf returns -1 when a refresh cleared the item after the tap, and then nothing is
        // updated.
        if (clickPosition < 0) {
            return;
        }
        if(activityType==1){
            mFishCatchBeanList.get(clickPosition).changeLikeStatus(hasLike, likeCount);
        }else{
            mFishLifeBeanList.get(clickPosition).changeLikeStatus(hasLike, likeCount);
        }

        mRankingTypeAdapter.notifyItemChanged(clickPosition, "like");

        //Post not exist
        if (code == 845) {
            deletePost();
        }
    }


    /**
     * Uses the clickPosition that showLikeStatus has just recomputed from clickBean.
     */
    private void deletePost() {
        if(activityType==1){
            mFishCatchBeanList.remove(clickPosition);
            mRankingTypeAdapter.notifyItemRemoved(clickPosition);
            // Items after the removed one are rebound so their positions stay right: removing
            // index 2 from 5 items leaves 4, giving range (2, 2); nothing is rebound when the last
            // item was removed.
            if (clickPosition != mFishCatchBeanList.size()) {
                mRankingTypeAdapter.notifyItemRangeChanged(clickPosition, mFishCatchBeanList.size() -
                        clickPosition);
            }
        }else{
            mFishLifeBeanList.remove(clickPosition);
            mRankingTypeAdapter.notifyItemRemoved(clickPosition);
            if (clickPosition != mFishLifeBeanList.size()) {
                mRankingTypeAdapter.notifyItemRangeChanged(clickPosition, mFishLifeBeanList.size() -
                        clickPosition);
            }
        }
    }
    /**
     * Called by the search activity for each new keyword; the stored keyStr is sent with every
     * later request.
     */
    public void refreshWithKeyWord(String keyStr) {
        this.keyStr = keyStr;
        page = 1;
        mBinding.refreshLayout.autoRefresh(0);
    }
}
